package com.prilevio.plat.http.request;

/**
 * 绑定后领取礼包 请求
 */
public class GetGiftAfterBindRequest extends PlatBaseRequest {
}
