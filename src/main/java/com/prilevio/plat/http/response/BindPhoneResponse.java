/*
 * Parses a bind-phone reply from a JSONObject into a new BindPhoneResult, which getData returns;
 * getData stays null until setValues runs.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.BindPhoneResult;

import org.json.JSONObject;

/**
 * 绑定手机 响应
 *
 */
public class BindPhoneResponse extends BaseResponse<BindPhoneResult> {
	private BindPhoneResult bindPhoneResult;

	@Override
	public BindPhoneResult getData() {
		return bindPhoneResult;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.bindPhoneResult = new BindPhoneResult();
		this.bindPhoneResult.setCode(JsonTarget.optString("code"));
		this.bindPhoneResult.setMessage(JsonTarget.optString("message"));
		// Without "data" only code and message are filled; inside it, absent phone, areaCode or
		// orgPhone become "" and an absent isAuthPhone becomes false.
		if(JsonTarget.has("data")){
			JSONObject jsonObject = JsonTarget.optJSONObject("data");
			this.bindPhoneResult.setPhone(jsonObject.optString("phone"));
			this.bindPhoneResult.setAreaCode(jsonObject.optString("areaCode"));
			this.bindPhoneResult.setOrgPhone(jsonObject.optString("orgPhone"));
			this.bindPhoneResult.setAuthPhone(jsonObject.optBoolean("isAuthPhone"));
		}
	}
}
