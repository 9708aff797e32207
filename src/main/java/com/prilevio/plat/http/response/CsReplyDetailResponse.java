package com.prilevio.plat.http.response;

/**
 * 客服问题详情 响应: code and message, as CommonStatusResponse.
 */
public class CsReplyDetailResponse extends CommonStatusResponse {
}
