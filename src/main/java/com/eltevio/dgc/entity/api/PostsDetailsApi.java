package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.PostInfo;
import com.eltevio.dgc.entity.content.CommonResult;

/**
 * 帖子详情，含回复分页
 */
public class PostsDetailsApi extends CommonResult<PostInfo> {
}
