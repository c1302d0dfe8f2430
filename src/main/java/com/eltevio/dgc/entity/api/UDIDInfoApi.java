package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 手机的UDID
 */
public class UDIDInfoApi extends CommonResult<String> {
}
