/*
 * Parses the home-page activity reply from a JSONObject into a LimitedResultBean: code and message
 * come from the top level, and each object in the "result" array becomes a LimitedItemBean. Unlike
 * the paged gift lists, the item list is set on every call and is empty when "result" is missing.
 * getData returns the bean built by the latest setValues, or null before it.
 */
package com.prilevio.plat.http.response;

import com.prilevio.plat.support.summary.bean.LimitedItemBean;
import com.prilevio.plat.support.summary.bean.LimitedResultBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页活动信息的返回
 */
public class LimitedActivityResponse extends BaseResponse<LimitedResultBean> {
    private static final long serialVersionUID = 1L;

    private LimitedResultBean mResponse;
    @Override
    public void setValues(Object json) {
        JSONObject jsonObject = (JSONObject)json;
        mResponse = new LimitedResultBean();
        mResponse.setCode(jsonObject.optString("code"));
        mResponse.setMessage(jsonObject.optString("message"));

        JSONArray jsonArray = jsonObject.optJSONArray("result");
        // The list is created before the null check so setResults always gets one; a reply without
        // "result" gives an empty list, and three objects give three beans in order.
        ArrayList<LimitedItemBean> limitedItemBeans = new ArrayList<LimitedItemBean>();
        if (jsonArray != null) {
            for (int i = 0 ;i < jsonArray.length(); i ++) {
                LimitedItemBean limitedItemBean = new LimitedItemBean();
                JSONObject result  = jsonArray.optJSONObject(i);
                limitedItemBean.setActivityCode(result.optString("activityCode"));
                limitedItemBean.setActivityName(result.optString("activityName"));
                limitedItemBean.setActivityUrl(result.optString("activityUrl"));
                limitedItemBean.setEndTime(result.optString("endTime"));
                limitedItemBean.setGameCode(result.optString("gameCode"));
                // isOpen is read as a string and isPayactivity as an int defaulting to 0;
                // startTime and endTime stay strings.
                limitedItemBean.setIsOpen(result.optString("isOpen"));
                limitedItemBean.setIsPayactivity(result.optInt("isPayactivity"));
                limitedItemBean.setStartTime(result.optString("startTime"));
                limitedItemBeans.add(limitedItemBean);
            }
        }

        mResponse.setResults(limitedItemBeans);
    }

    @Override
    public LimitedResultBean getData() {
        return mResponse;
    }
}
