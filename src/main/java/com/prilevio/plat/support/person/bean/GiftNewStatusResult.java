/*
 * Adds a single long result to the inherited status fields; it reads 0 until set.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.ComonStatusBean;

/**
 * 礼包新状态结果
 */
public class GiftNewStatusResult extends ComonStatusBean {
	private long result;

	public long getResult() {
		return result;
	}

	public void setResult(long result) {
		this.result = result;
	}
}
