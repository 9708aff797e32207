package com.prilevio.plat.http.request;

/**
 * 签到奖励 请求
 */
public class GetSigninRewardRequest extends PlatBaseRequest {
}
