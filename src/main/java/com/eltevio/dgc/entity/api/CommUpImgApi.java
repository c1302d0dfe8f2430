package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 图片上传结果，data为图片id
 */
public class CommUpImgApi extends CommonResult<String> {
}
