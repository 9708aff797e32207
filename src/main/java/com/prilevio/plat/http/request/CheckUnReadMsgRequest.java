package com.prilevio.plat.http.request;

/**
 * 未读消息 请求
 */
public class CheckUnReadMsgRequest extends PlatBaseRequest {
}
