/*
 * Adds one award description string to the inherited status fields; it stays null until set.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.ComonStatusBean;

/**
 * 单个礼包
 */
public class SingleGiftItemBean extends ComonStatusBean {
	private String awardDesc;

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}
}
