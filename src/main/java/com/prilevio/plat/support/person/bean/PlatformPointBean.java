/*
 * Adds sumPoint to the inherited status fields. PlatformPointResponse fills it with optInt, so a
 * missing value reads 0.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.ComonStatusBean;

/**
 * 平台点数
 */
public class PlatformPointBean extends ComonStatusBean {
	private int sumPoint;

	public int getSumPoint() {
		return sumPoint;
	}

	public void setSumPoint(int sumPoint) {
		this.sumPoint = sumPoint;
	}
}
