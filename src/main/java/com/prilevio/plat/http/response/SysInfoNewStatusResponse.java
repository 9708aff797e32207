package com.prilevio.plat.http.response;

/**
 * 未读消息新状态 响应: code, message and result, as GiftNewStatusResponse.
 */
public class SysInfoNewStatusResponse extends GiftNewStatusResponse {
}
