package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.PinDaoInfo;
import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 分区信息
 */
public class SectionMainApi extends CommonResult<PinDaoInfo> {
}
