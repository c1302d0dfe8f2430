package com.eltevio.dgc.entity.content;

/**
 * 文件上传结果，data为文件id
 */
public class UploadFileResult extends CommonResult<String> {
}
