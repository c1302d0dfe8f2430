package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;
import java.util.Map;

/**
 * app公告列表
 */
public class GetActsApi extends CommonResult<List<Map<String, String>>> {
}
