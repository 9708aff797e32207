package com.prilevio.plat.http.request;

/**
 * 用验证码绑定邮箱 请求
 */
public class BindEmailByVcodeRequest extends PlatBaseRequest {
}
