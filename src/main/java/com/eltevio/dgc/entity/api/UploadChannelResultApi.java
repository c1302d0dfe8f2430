package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 保存用户频道结果，data为新版本
 */
public class UploadChannelResultApi extends CommonResult<String> {
}
