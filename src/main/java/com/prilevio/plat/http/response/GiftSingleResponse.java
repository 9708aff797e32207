package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.SingleGiftItemBean;

import org.json.JSONObject;

/**
 * 领取礼包的礼包
 *
 */
public class GiftSingleResponse extends BaseResponse<SingleGiftItemBean> {
	private SingleGiftItemBean mResponse;

	@Override
	public SingleGiftItemBean getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new SingleGiftItemBean();
		this.mResponse.setCode(JsonTarget.optString("code"));
		this.mResponse.setMessage(JsonTarget.optString("message"));

		// awardDesc comes from the nested "result" object; when "result" is absent or not an object
		// only code and message are set.
		JSONObject result = JsonTarget.optJSONObject("result");
		if(result != null){
			this.mResponse.setAwardDesc(result.optString("awardDesc"));
		}

	}
}
