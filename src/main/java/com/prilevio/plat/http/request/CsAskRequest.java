package com.prilevio.plat.http.request;

/**
 * 客服提问 请求
 */
public class CsAskRequest extends PlatBaseRequest {
}
