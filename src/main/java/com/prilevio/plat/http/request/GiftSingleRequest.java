package com.prilevio.plat.http.request;

/**
 * 单个礼包 请求
 */
public class GiftSingleRequest extends PlatBaseRequest {
}
