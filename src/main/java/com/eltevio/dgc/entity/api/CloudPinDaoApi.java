/*
 * Adds the list version ver beside the inherited ret, msg and data.
 */
package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.PinDaoInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 用户保存的频道列表，ver为其版本（已是最新时列表为空）
 */
public class CloudPinDaoApi extends CommonResult<List<PinDaoInfo>> {
    public int ver;
}
