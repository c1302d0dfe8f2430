package com.eltevio.dgc.entity.content;

/**
 * 发帖/编辑帖子结果，data为帖子id
 */
public class PublicPostResule extends CommonResult<String> {
}
