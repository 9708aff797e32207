package com.prilevio.plat.http.request;

/**
 * 客服回复状态 请求
 */
public class CsReplyStatusRequest extends PlatBaseRequest {
}
