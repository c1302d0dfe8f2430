package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

import java.util.Map;

/**
 * 应用设置
 */
public class GetAppSettingsApi extends CommonResult<Map<String, String>> {
}
