/*
 * Reads a reply-status answer from a JSONObject into a new NewReplyBean holding code and count,
 * which getData returns.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.cs.bean.NewReplyBean;

import org.json.JSONObject;

/**
 * 客服回复状态
 *
 */
public class CsReplyStatusResponse extends BaseResponse<NewReplyBean> {
	private NewReplyBean mResponse;

	@Override
	public NewReplyBean getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new NewReplyBean();
		this.mResponse.setCode(JsonTarget.optString("code"));
		// An absent or non-numeric count becomes 0.
		this.mResponse.setCount(JsonTarget.optInt("count"));
	}
}
