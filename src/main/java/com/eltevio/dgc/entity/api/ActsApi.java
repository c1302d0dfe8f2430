package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.ActInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 用户的操作列表
 */
public class ActsApi extends CommonResult<List<ActInfo>> {
}
