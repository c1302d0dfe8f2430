package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.UserInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 附近的用户
 */
public class NearUsersApi extends CommonResult<List<UserInfo>> {
}
