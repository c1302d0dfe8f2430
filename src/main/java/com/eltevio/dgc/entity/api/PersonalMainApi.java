package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.UserInfo;
import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 用户个人主页信息
 */
public class PersonalMainApi extends CommonResult<UserInfo> {
}
