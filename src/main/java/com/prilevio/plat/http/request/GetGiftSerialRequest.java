package com.prilevio.plat.http.request;

/**
 * 领取礼包兑换码 请求
 */
public class GetGiftSerialRequest extends PlatBaseRequest {
}
