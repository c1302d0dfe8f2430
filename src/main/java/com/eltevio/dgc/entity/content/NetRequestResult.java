package com.eltevio.dgc.entity.content;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * 网络请求结果
 */
public class NetRequestResult extends ResultApi {
}
