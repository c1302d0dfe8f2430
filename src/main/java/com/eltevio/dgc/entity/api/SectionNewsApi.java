package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.PinDaoInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 用户的频道列表
 */
public class SectionNewsApi extends CommonResult<List<PinDaoInfo>> {
}
