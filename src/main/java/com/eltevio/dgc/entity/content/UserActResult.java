package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.ActInfo;

import java.util.List;

/**
 * 用户对帖子的操作
 */
public class UserActResult extends CommonResult<List<ActInfo>> {
}
