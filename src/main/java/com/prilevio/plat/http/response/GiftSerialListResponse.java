/*
 * Builds a paged list of gift serial entries from a JSONObject. setValues fills the paging numbers
 * on a new GiftSerialListResult, then maps each object in the "result" array to a
 * GiftSerialItemBean in array order and stores the list. getData returns the latest result, or
 * null before setValues runs.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.GiftSerialItemBean;
import com.prilevio.plat.support.person.bean.GiftSerialListResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 礼包兑换列表的响应
 *
 */
public class GiftSerialListResponse extends BaseResponse<GiftSerialListResult> {
	private GiftSerialListResult mResponse;

	@Override
	public GiftSerialListResult getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new GiftSerialListResult();
		// Absent paging keys become 0; totalPage is taken from the reply and not derived from
		// total and pageSize.
		this.mResponse.setPageIndex(JsonTarget.optInt("pageIndex"));
		this.mResponse.setPageSize(JsonTarget.optInt("pageSize"));
		this.mResponse.setTotal(JsonTarget.optInt("total"));
		this.mResponse.setTotalPage(JsonTarget.optInt("totalPage"));
		// Items are set only when "result" is an array; otherwise only the paging values are filled.
		JSONArray res = JsonTarget.optJSONArray("result");
		if(res != null){
			ArrayList<GiftSerialItemBean> gifts = new ArrayList<GiftSerialItemBean>();
			JSONObject gift;
			for(int i = 0; i < res.length(); i  ++) {
				gift = res.optJSONObject(i);
				GiftSerialItemBean giftItem = new GiftSerialItemBean();
				giftItem.setActivityName(gift.optString("activityName"));
				giftItem.setAwardDesc(gift.optString("awardDesc"));
				giftItem.setCategory(gift.optString("category"));
				// createdTime, modifiedTime and rewardTime are longs that default to 0 when
				// absent.
				giftItem.setCreatedTime(gift.optLong("createdTime"));
				giftItem.setGameCode(gift.optString("gameCode"));
				giftItem.setGameName(gift.optString("gameName"));
				giftItem.setGoodsId(gift.optString("goodsId"));
				giftItem.setGoodsName(gift.optString("goodsName"));
				giftItem.setGoodsType(gift.optString("goodsType"));
				// hasUse and isNew are kept as strings here, unlike the int hasUse of GiftItemBean
				// in GiftListResponse.
				giftItem.setHasUse(gift.optString("hasUse"));
				giftItem.setIcon(gift.optString("icon"));
				giftItem.setId(gift.optString("id"));
				giftItem.setIsNew(gift.optString("isNew"));
				giftItem.setModifiedTime(gift.optLong("modifiedTime"));
				giftItem.setPlatform(gift.optString("platform"));
				giftItem.setRewardTime(gift.optLong("rewardTime"));
				giftItem.setSecretCode(gift.optString("secretCode"));
				giftItem.setSerial(gift.optString("serial"));
				giftItem.setTotal(gift.optInt("total"));
				giftItem.setUid(gift.optString("uid"));
				// useAmount and total are ints that default to 0.
				giftItem.setUseAmount(gift.optInt("useAmount"));
				// usePercent is a double; an absent or non-numeric value gives NaN, not 0, so
				// every numeric comparison against it is false.
				giftItem.setUsePercent(gift.optDouble("usePercent"));
				gifts.add(giftItem);
			}
			mResponse.setGiftSerialItemBeans(gifts);
		}
	}
}
