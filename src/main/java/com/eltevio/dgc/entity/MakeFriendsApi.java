package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 好友请求结果
 */
public class MakeFriendsApi extends CommonResult<String> {
}
