package com.prilevio.plat.http.response;

/**
 * 签到奖励 响应: code and message, as CommonStatusResponse.
 */
public class GetSigninRewardResponse extends CommonStatusResponse {
}
