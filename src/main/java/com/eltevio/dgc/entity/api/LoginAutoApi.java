package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.UserInfo;
import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 登录/注册的用户信息
 */
public class LoginAutoApi extends CommonResult<UserInfo> {
}
