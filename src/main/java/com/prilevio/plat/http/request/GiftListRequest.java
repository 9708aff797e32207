package com.prilevio.plat.http.request;

/**
 * 礼包列表 请求
 */
public class GiftListRequest extends PlatBaseRequest {
}
