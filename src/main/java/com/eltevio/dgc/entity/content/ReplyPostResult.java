package com.eltevio.dgc.entity.content;

/**
 * 回复帖子结果，data为回复id
 */
public class ReplyPostResult extends CommonResult<String> {
}
