package com.prilevio.plat.http.request;

/**
 * 绑定手机 请求
 */
public class BindPhoneRequest extends PlatBaseRequest {
}
