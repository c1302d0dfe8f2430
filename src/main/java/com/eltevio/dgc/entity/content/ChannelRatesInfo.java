package com.eltevio.dgc.entity.content;

/**
 * 频道费率
 */
public class ChannelRatesInfo extends CommonResult<String> {
}
