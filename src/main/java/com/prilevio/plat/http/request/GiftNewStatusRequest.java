package com.prilevio.plat.http.request;

/**
 * 礼包新状态 请求
 */
public class GiftNewStatusRequest extends PlatBaseRequest {
}
