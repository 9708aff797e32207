/*
 * Parses the serial-code new-status reply into the same GiftNewStatusResult type that
 * GiftNewStatusResponse uses, reading code, message and a long result.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.GiftNewStatusResult;

import org.json.JSONObject;

/**
 * 礼包兑换码新状态
 *
 */
public class GiftSerialNewStatusResponse extends BaseResponse<GiftNewStatusResult> {
	private GiftNewStatusResult mResponse;

	@Override
	public GiftNewStatusResult getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new GiftNewStatusResult();
		this.mResponse.setCode(JsonTarget.optString("code"));
		this.mResponse.setMessage(JsonTarget.optString("message"));
		// An absent or non-numeric result becomes 0.
		this.mResponse.setResult(JsonTarget.optLong("result"));
	}
}
