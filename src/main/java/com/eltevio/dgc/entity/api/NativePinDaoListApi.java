package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.PinDaoInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 推荐频道列表
 */
public class NativePinDaoListApi extends CommonResult<List<PinDaoInfo>> {
}
