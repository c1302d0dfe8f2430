package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.UserInfo;
import com.eltevio.dgc.entity.content.CommonResult;

import java.util.List;

/**
 * 分区活跃用户/访客列表
 */
public class SectionMemsApi extends CommonResult<List<UserInfo>> {
}
