package com.prilevio.plat.http.request;

/**
 * 游戏以及角色 请求
 */
public class GameInfosRequest extends PlatBaseRequest {
}
