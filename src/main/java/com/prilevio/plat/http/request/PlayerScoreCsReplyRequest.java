package com.prilevio.plat.http.request;

/**
 * 玩家评分客服回复 请求
 */
public class PlayerScoreCsReplyRequest extends PlatBaseRequest {
}
