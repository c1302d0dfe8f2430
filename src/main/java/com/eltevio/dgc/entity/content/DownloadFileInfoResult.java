package com.eltevio.dgc.entity.content;

/**
 * 上传签名
 */
public class DownloadFileInfoResult extends CommonResult<String> {
}
