/*
 * Turns a platform-point JSON reply into a PlatformPointBean. setValues builds a fresh bean on
 * each call, and getData returns the last one built, or null if setValues was never called.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.PlatformPointBean;

import org.json.JSONObject;

/**
 * 平台点数 响应
 *
 */
public class PlatformPointResponse extends BaseResponse<PlatformPointBean> {
	private PlatformPointBean mResponse;

	@Override
	public PlatformPointBean getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		// The cast throws ClassCastException when the reply is not a JSONObject.
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new PlatformPointBean();
		this.mResponse.setCode(JsonTarget.optString("code"));
		this.mResponse.setMessage(JsonTarget.optString("message"));
		// optInt gives 0 when sumPoint is missing or not a number, so a zero balance and a missing
		// field look the same.
		this.mResponse.setSumPoint(JsonTarget.optInt("sumPoint"));
	}
}
