package com.prilevio.plat.http.request;

/**
 * 设备绑定账号 请求
 */
public class MacBindEfunRequest extends PlatBaseRequest {
}
