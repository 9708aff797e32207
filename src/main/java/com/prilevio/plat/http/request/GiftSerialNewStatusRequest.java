package com.prilevio.plat.http.request;

/**
 * 礼包兑换码新状态 请求
 */
public class GiftSerialNewStatusRequest extends PlatBaseRequest {
}
