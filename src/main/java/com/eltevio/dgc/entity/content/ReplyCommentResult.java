package com.eltevio.dgc.entity.content;

/**
 * 子回复结果，data为回复id
 */
public class ReplyCommentResult extends CommonResult<String> {
}
