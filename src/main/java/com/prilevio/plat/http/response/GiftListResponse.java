/*
 * Builds a paged gift list from a JSONObject. setValues stores pageIndex, pageSize, total and
 * totalPage on a new GiftListResult, then turns each object in the "result" array into a
 * GiftItemBean and sets the list in array order. getData returns the result from the latest call,
 * or null before the first. Each call makes a new result, so a result already handed out is not
 * altered by later parsing.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.person.bean.GiftItemBean;
import com.prilevio.plat.support.person.bean.GiftListResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 礼包列表
 *
 */
public class GiftListResponse extends BaseResponse<GiftListResult> {
	private GiftListResult giftListResult;

	@Override
	public GiftListResult getData() {
		return giftListResult;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.giftListResult = new GiftListResult();
		// Missing paging keys become 0; e.g. {"pageIndex":2,"total":37} yields pageIndex 2,
		// pageSize 0, total 37 and totalPage 0, since totalPage is read, not computed.
		this.giftListResult.setPageIndex(JsonTarget.optInt("pageIndex"));
		this.giftListResult.setPageSize(JsonTarget.optInt("pageSize"));
		this.giftListResult.setTotal(JsonTarget.optInt("total"));
		this.giftListResult.setTotalPage(JsonTarget.optInt("totalPage"));
		// The gift list is set only when "result" is an array; otherwise (absent or null) only the
		// paging values are filled.
		JSONArray res = JsonTarget.optJSONArray("result");
		if(res != null){
			ArrayList<GiftItemBean> gifts = new ArrayList<GiftItemBean>();
			JSONObject gift;
			for(int i = 0; i < res.length(); i  ++) {
				gift = res.optJSONObject(i);
				GiftItemBean giftItem = new GiftItemBean();
				giftItem.setActiveEndTime(gift.optString("activeEndTime"));
				giftItem.setAwardDesc(gift.optString("awardDesc"));
				giftItem.setAwardRule(gift.optString("awardRule"));
				giftItem.setCategory(gift.optString("category"));
				giftItem.setGoodsGame(gift.optString("goodsGame"));
				giftItem.setGameName(gift.optString("gameName"));
				giftItem.setGoodsName(gift.optString("goodsName"));
				giftItem.setGoodsType(gift.optString("goodsType"));
				giftItem.setGoodsTypeName(gift.optString("goodsTypeName"));
				// hasUse and total are ints defaulting to 0 and userHasGot is a boolean defaulting
				// to false, while usePercent stays a string, so a value such as "0.45" keeps its
				// text.
				giftItem.setHasUse(gift.optInt("hasUse"));
				giftItem.setIcon(gift.optString("icon"));
				giftItem.setId(gift.optString("id"));
				// This per-gift total is separate from the list-level total read above.
				giftItem.setTotal(gift.optInt("total"));
				giftItem.setUsePercent(gift.optString("usePercent"));
				giftItem.setUserHasGot(gift.optBoolean("userHasGot"));
				gifts.add(giftItem);
			}
			giftListResult.setGiftItemBeans(gifts);
		}
	}
}
