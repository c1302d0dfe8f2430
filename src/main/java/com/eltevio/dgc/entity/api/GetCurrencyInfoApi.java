package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

import java.util.Map;

/**
 * 货币信息
 */
public class GetCurrencyInfoApi extends CommonResult<Map<String, String>> {
}
