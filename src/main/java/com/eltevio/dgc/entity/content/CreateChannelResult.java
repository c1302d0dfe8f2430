package com.eltevio.dgc.entity.content;

/**
 * 创建频道结果，data为频道id
 */
public class CreateChannelResult extends CommonResult<String> {
}
