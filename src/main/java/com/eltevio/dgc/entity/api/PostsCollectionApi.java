package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.PostInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 帖子列表
 */
public class PostsCollectionApi extends CommonResult<List<PostInfo>> {
}
