package com.prilevio.plat.http.response;

/**
 * 平台配置信息 (CDN 文本) 响应: the file's text.
 */
public class PlatformConfigInfosResponse extends TextResponse {
}
