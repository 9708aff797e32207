/*
 * Reads only code and message from a JSONObject reply into a new ComonStatusBean; other keys are
 * ignored and absent ones become "".
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.bean.ComonStatusBean;

import org.json.JSONObject;

/**
 * 通用状态 响应
 *
 */
public class CommonStatusResponse extends BaseResponse<ComonStatusBean> {
	private ComonStatusBean comonStatusBean;

	@Override
	public ComonStatusBean getData() {
		return comonStatusBean;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		// Each call replaces the bean, so an object already returned by getData keeps its old
		// values.
		this.comonStatusBean = new ComonStatusBean();
		this.comonStatusBean.setCode(JsonTarget.optString("code"));
		this.comonStatusBean.setMessage(JsonTarget.optString("message"));
	}
}
