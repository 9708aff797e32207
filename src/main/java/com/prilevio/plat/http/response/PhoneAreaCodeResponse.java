package com.prilevio.plat.http.response;

/**
 * 手机区号 (CDN 文本) 响应: the file's text.
 */
public class PhoneAreaCodeResponse extends TextResponse {
}
