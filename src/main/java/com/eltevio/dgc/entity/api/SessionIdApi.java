package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.content.CommonResult;

/**
 * session_id
 */
public class SessionIdApi extends CommonResult<String> {
}
