package com.prilevio.plat.http.request;

/**
 * 客服新旧回复列表 请求
 */
public class CsNewOrOldReplyRequest extends PlatBaseRequest {
}
