/*
 * Turns a paged customer-service reply list from a JSONObject into a CsReplyListResult. setValues
 * first copies the four paging numbers, then builds one CsReplyItemBean per element of the
 * "result" array, keeping array order. getData hands back the result built by the latest call, or
 * null before the first.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.cs.bean.CsReplyItemBean;
import com.prilevio.plat.support.cs.bean.CsReplyListResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客服回复列表
 *
 */
public class CsReplyListResponse extends BaseResponse<CsReplyListResult> {
	private CsReplyListResult mResponse;

	@Override
	public CsReplyListResult getData() {
		return mResponse;
	}

	@Override
	public void setValues(Object json) {
		JSONObject JsonTarget = (JSONObject) json; // 转换为json类型
		this.mResponse = new CsReplyListResult();

		// Paging values default to 0 when absent; e.g. a reply with only "total":5 gives pageIndex
		// 0, pageSize 0, total 5 and totalPage 0.
		this.mResponse.setPageIndex(JsonTarget.optInt("pageIndex"));
		this.mResponse.setPageSize(JsonTarget.optInt("pageSize"));
		this.mResponse.setTotal(JsonTarget.optInt("total"));
		this.mResponse.setTotalPage(JsonTarget.optInt("totalPage"));

		// The item list is set only when the reply has a "result" key; without it no list is set
		// here.
		if(JsonTarget.has("result")){
			JSONArray res = JsonTarget.optJSONArray("result");
			ArrayList<CsReplyItemBean> replys = new ArrayList<CsReplyItemBean>();
			JSONObject jsonObject;
			for(int i = 0 ; i < res.length(); i++) {
				jsonObject = res.optJSONObject(i);
				CsReplyItemBean replyBean = new CsReplyItemBean();
				replyBean.setCreateTime(jsonObject.optString("createTime"));
				replyBean.setGameCode(jsonObject.optString("gameCode"));
				replyBean.setGameName(jsonObject.optString("gameName"));
				replyBean.setHasNew(jsonObject.optString("hasNew"));
				replyBean.setModifiedTime(jsonObject.optString("modifiedTime"));
				replyBean.setQuestionsTitle(jsonObject.optString("questionsTitle"));
				replyBean.setReplyStatus(jsonObject.optString("replyStatus"));
				replyBean.setScore(jsonObject.optString("score"));
				replyBean.setAqId(jsonObject.optString("aqId"));
				// Every item field is read as a string, so absent keys become "" rather than null;
				// hasNew, replyStatus and score stay strings as well.
				replyBean.setTheQuestions(jsonObject.optString("theQuestions"));
				replys.add(replyBean);
			}
			this.mResponse.setCsReplyItemBeans(replys);
		}
	}
}
