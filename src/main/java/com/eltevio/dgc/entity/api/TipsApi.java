package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;
import java.util.Map;

/**
 * 提示列表
 */
public class TipsApi extends CommonResult<List<Map<String, String>>> {
}
