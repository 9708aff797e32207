/*
 * Parses a game-and-role reply into a GameInfoBean: code, gameName and serverName come from
 * top-level keys, and each element of the "list" array becomes a RoleBean. setRoles receives a
 * non-null list on every call.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.cs.bean.GameInfoBean;
import com.prilevio.plat.support.cs.bean.RoleBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 游戏以及角色
 *
 */
public class GameInfosResponse extends BaseResponse<GameInfoBean> {
	private GameInfoBean mResponse;

	@Override
	public GameInfoBean getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new GameInfoBean();
		this.mResponse.setCode(JsonTarget.optString("code"));

		this.mResponse.setGameName(JsonTarget.optString("gameName"));
		this.mResponse.setServerName(JsonTarget.optString("serverName"));

		JSONArray roleJson = JsonTarget.optJSONArray("list");
		JSONObject role;
		ArrayList<RoleBean> roleBeans = new ArrayList<RoleBean>();
		// When "list" is absent or not an array, optJSONArray yields null and the loop is skipped,
		// leaving an empty list; two role objects give two beans in array order.
		if(roleJson != null) {
			for (int i = 0 ; i < roleJson.length(); i ++) {
				RoleBean roleBean = new RoleBean();
				role = roleJson.optJSONObject(i);
				// level and roleid are kept as strings; an absent key gives "".
				roleBean.setLevel(role.optString("level"));
				roleBean.setName(role.optString("name"));
				roleBean.setRoleid(role.optString("roleid"));
				roleBeans.add(roleBean);
			}
		}
		this.mResponse.setRoles(roleBeans);
	}
}
