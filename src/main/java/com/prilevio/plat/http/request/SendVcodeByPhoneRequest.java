package com.prilevio.plat.http.request;

/**
 * 手机发送验证码 请求
 */
public class SendVcodeByPhoneRequest extends PlatBaseRequest {
}
