package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.PinDaoInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 栏目下的频道列表
 */
public class PinDaoListApi extends CommonResult<List<PinDaoInfo>> {
}
