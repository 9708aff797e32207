/*
 * Reads a gift new-status reply from a JSONObject into a new GiftNewStatusResult with code,
 * message and a long result.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.GiftNewStatusResult;

import org.json.JSONObject;

/**
 * 礼包新状态
 *
 */
public class GiftNewStatusResponse extends BaseResponse<GiftNewStatusResult> {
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
		// result is read as a long, so values beyond the int range survive; an absent or
		// non-numeric result becomes 0.
		this.mResponse.setResult(JsonTarget.optLong("result"));
	}
}
