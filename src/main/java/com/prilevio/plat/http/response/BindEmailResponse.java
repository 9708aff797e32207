/*
 * Parses a bind-email reply from a JSONObject into a new BindEmailResult, which getData then
 * returns; getData gives null until setValues has run.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.BindEmailResult;

import org.json.JSONObject;

/**
 * 绑定邮箱 响应
 *
 */
public class BindEmailResponse extends BaseResponse<BindEmailResult> {
	private BindEmailResult bindEmailResult;

	@Override
	public BindEmailResult getData() {
		return bindEmailResult;
	}

	@Override
	public void setValues(Object json) {
		// json must be a JSONObject, or the cast throws ClassCastException.
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.bindEmailResult = new BindEmailResult();
		this.bindEmailResult.setCode(JsonTarget.optString("code"));
		this.bindEmailResult.setMessage(JsonTarget.optString("message"));
		// Without a "data" key only code and message are set; inside it, absent email or orgEmail
		// become "" and an absent isAuthEmail becomes false.
		if(JsonTarget.has("data")){
			JSONObject jsonObject = JsonTarget.optJSONObject("data");
			this.bindEmailResult.setEmail(jsonObject.optString("email"));
			this.bindEmailResult.setOrgEmail(jsonObject.optString("orgEmail"));
			this.bindEmailResult.setAuthEmail(jsonObject.optBoolean("isAuthEmail"));
		}
	}
}
