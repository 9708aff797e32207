package com.prilevio.plat.http.request;

/**
 * 客服回复追问 请求
 */
public class CsReplyReAskRequest extends PlatBaseRequest {
}
