package com.prilevio.plat.http.response;

/**
 * 会员信息 响应: code and message, as CommonStatusResponse.
 */
public class MemberInfoResponse extends CommonStatusResponse {
}
