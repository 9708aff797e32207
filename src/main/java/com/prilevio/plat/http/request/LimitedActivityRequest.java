package com.prilevio.plat.http.request;

/**
 * 首页活动信息 请求
 */
public class LimitedActivityRequest extends PlatBaseRequest {
}
