package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

import java.util.Map;

/**
 * 用户实时动态计数
 */
public class DynamicMsgApi extends CommonResult<Map<String, String>> {
}
