/*
 * Status fields that CommonResult and its subclasses inherit through NetRequestResult.
 */
package com.eltevio.dgc.entity.api;

/**
 * 接口返回结果：ret为0表示成功，为1表示被拒绝，msg为原因
 */
public class ResultApi {
    public int ret;
    public String msg;
}
