package com.prilevio.plat.http.request;

/**
 * 礼包兑换列表 请求
 */
public class GiftSerialListRequest extends PlatBaseRequest {
}
