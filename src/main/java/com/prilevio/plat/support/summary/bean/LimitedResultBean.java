/*
 * Adds the list of activity entries to the inherited status fields. The list is held by reference
 * and stays null until set.
 */
package com.prilevio.plat.support.summary.bean;

import com.prilevio.plat.bean.ComonStatusBean;
import java.util.ArrayList;

/**
 * 首页活动信息
 */
public class LimitedResultBean extends ComonStatusBean {
	private ArrayList<LimitedItemBean> results;

	public ArrayList<LimitedItemBean> getResults() {
		return results;
	}

	public void setResults(ArrayList<LimitedItemBean> results) {
		this.results = results;
	}
}
