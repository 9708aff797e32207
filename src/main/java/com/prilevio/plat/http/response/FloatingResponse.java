package com.prilevio.plat.http.response;

/**
 * 悬浮按钮控制 响应: code and message, as CommonStatusResponse.
 */
public class FloatingResponse extends CommonStatusResponse {
}
