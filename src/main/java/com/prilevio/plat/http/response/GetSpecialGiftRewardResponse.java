/*
 * Copies a flat special-gift claim reply from a JSONObject into a new GetSpecialGiftRewardResult,
 * which getData returns.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.GetSpecialGiftRewardResult;

import org.json.JSONObject;

/**
 * 领取礼包的礼包
 *
 */
public class GetSpecialGiftRewardResponse extends BaseResponse<GetSpecialGiftRewardResult> {
	private GetSpecialGiftRewardResult mResponse;

	@Override
	public GetSpecialGiftRewardResult getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new GetSpecialGiftRewardResult();
		// Nothing is nested: code, message and every reward field are top-level keys of the reply.
		this.mResponse.setCode(JsonTarget.optString("code"));
		this.mResponse.setMessage(JsonTarget.optString("message"));

		// addExp, addGold and addPoint are ints that default to 0. experienceValue and goldValue
		// are read as strings that default to "", unlike the int goldValue in
		// GetGiftRewardResponse.
		this.mResponse.setAddExp(JsonTarget.optInt("addExp"));
		this.mResponse.setAddGold(JsonTarget.optInt("addGold"));
		this.mResponse.setIsSerial(JsonTarget.optString("isSerial"));
		this.mResponse.setSerial(JsonTarget.optString("serial"));

		this.mResponse.setAddPoint(JsonTarget.optInt("addPoint"));
		this.mResponse.setExperienceValue(JsonTarget.optString("experienceValue"));
		this.mResponse.setGoldValue(JsonTarget.optString("goldValue"));
	}
}
