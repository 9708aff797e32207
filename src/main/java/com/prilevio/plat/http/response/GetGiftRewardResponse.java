/*
 * Copies a flat gift-claim reply from a JSONObject into a new GetGiftRewardResult. Every field is
 * read from the top level with no nested objects, and getData returns that result, or null before
 * any parse.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.GetGiftRewardResult;

import org.json.JSONObject;

/**
 * 领取礼包的礼包
 *
 */
public class GetGiftRewardResponse extends BaseResponse<GetGiftRewardResult> {
	private GetGiftRewardResult mResponse;

	@Override
	public GetGiftRewardResult getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new GetGiftRewardResult();
		this.mResponse.setCode(JsonTarget.optString("code"));
		this.mResponse.setMessage(JsonTarget.optString("message"));

		// Numeric fields default to 0 and hasGotGift to false when absent, so a reply without them
		// reads the same as one reporting zero gold or experience.
		this.mResponse.setAddExp(JsonTarget.optInt("addExp"));
		this.mResponse.setAddGold(JsonTarget.optInt("addGold"));
		this.mResponse.setAwardDesc(JsonTarget.optString("awardDesc"));
		this.mResponse.setChangeGold(JsonTarget.optInt("changeGold"));
		this.mResponse.setGoldValue(JsonTarget.optInt("goldValue"));
		this.mResponse.setHasGotGift(JsonTarget.optBoolean("hasGotGift"));
		// isSerial and serial are strings; absent values become "".
		this.mResponse.setIsSerial(JsonTarget.optString("isSerial"));
		this.mResponse.setLastCount(JsonTarget.optInt("lastCount"));
		this.mResponse.setNeedGold(JsonTarget.optInt("needGold"));
		this.mResponse.setSerial(JsonTarget.optString("serial"));
	}
}
