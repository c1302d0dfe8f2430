package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.UserInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 搜索到的用户，含是否好友
 */
public class isFriendApi extends CommonResult<List<UserInfo>> {
}
