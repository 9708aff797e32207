package com.prilevio.plat.http.request;

/**
 * 上传图片 请求
 */
public class UpLoadPicRequest extends PlatBaseRequest {
}
