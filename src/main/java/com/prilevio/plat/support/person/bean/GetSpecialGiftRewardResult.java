/*
 * Holds what a claim returns on top of the inherited status fields. addExp, addGold and addPoint
 * are ints, but experienceValue and goldValue are strings, so arithmetic with those two needs
 * parsing first.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.ComonStatusBean;

/**
 * 绑定后领取礼包结果
 */
public class GetSpecialGiftRewardResult extends ComonStatusBean {
	private int addExp;
	private int addGold;
	/**
	 * A string flag, compared as text rather than tested as a boolean.
	 */
	private String isSerial;
	private String serial;
	/**
	 * Reads 0 until set, the same as a zero reward.
	 */
	private int addPoint;
	private String experienceValue;
	private String goldValue;

	public int getAddExp() {
		return addExp;
	}

	public void setAddExp(int addExp) {
		this.addExp = addExp;
	}

	public int getAddGold() {
		return addGold;
	}

	public void setAddGold(int addGold) {
		this.addGold = addGold;
	}

	public String getIsSerial() {
		return isSerial;
	}

	public void setIsSerial(String isSerial) {
		this.isSerial = isSerial;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public int getAddPoint() {
		return addPoint;
	}

	public void setAddPoint(int addPoint) {
		this.addPoint = addPoint;
	}

	public String getExperienceValue() {
		return experienceValue;
	}

	public void setExperienceValue(String experienceValue) {
		this.experienceValue = experienceValue;
	}

	public String getGoldValue() {
		return goldValue;
	}

	public void setGoldValue(String goldValue) {
		this.goldValue = goldValue;
	}
}
