package com.prilevio.plat.http.request;

/**
 * 邮箱发送验证码 请求
 */
public class SendVcodeByEmailRequest extends PlatBaseRequest {
}
