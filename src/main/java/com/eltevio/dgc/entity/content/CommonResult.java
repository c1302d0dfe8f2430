/*
 * Generic result whose data type each subclass fixes, beside ret and msg.
 */
package com.eltevio.dgc.entity.content;

/**
 * 带数据的请求结果
 */
public class CommonResult<T> extends NetRequestResult {
    public T data;
}
