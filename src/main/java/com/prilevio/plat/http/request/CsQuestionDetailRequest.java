package com.prilevio.plat.http.request;

/**
 * 客服问题详情 请求
 */
public class CsQuestionDetailRequest extends PlatBaseRequest {
}
