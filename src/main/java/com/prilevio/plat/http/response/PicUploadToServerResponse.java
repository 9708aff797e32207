package com.prilevio.plat.http.response;

/**
 * 上传图片 响应: code and message, as CommonStatusResponse.
 */
public class PicUploadToServerResponse extends CommonStatusResponse {
}
