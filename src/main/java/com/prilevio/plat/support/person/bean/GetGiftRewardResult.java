/*
 * Holds the outcome of a gift claim on top of the inherited status fields. Counts are ints that
 * read 0 until set, and texts are strings that read null. Nothing here relates the gold fields to
 * each other; each is stored as given.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.ComonStatusBean;

/**
 * 领取礼包结果
 */
public class GetGiftRewardResult extends ComonStatusBean {
	private int addExp;
	private int addGold;
	private String awardDesc;
	private int changeGold;
	private int goldValue;
	/**
	 * Reads false until set, so a result that never sets it looks the same as one where no gift
	 * was got.
	 */
	private boolean hasGotGift;
	/**
	 * A string, not a boolean, so any test on it compares text.
	 */
	private String isSerial;
	private int lastCount;
	private int needGold;
	/**
	 * Stays null until set; nothing here ties it to isSerial.
	 */
	private String serial;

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

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public int getChangeGold() {
		return changeGold;
	}

	public void setChangeGold(int changeGold) {
		this.changeGold = changeGold;
	}

	public int getGoldValue() {
		return goldValue;
	}

	public void setGoldValue(int goldValue) {
		this.goldValue = goldValue;
	}

	public boolean isHasGotGift() {
		return hasGotGift;
	}

	public void setHasGotGift(boolean hasGotGift) {
		this.hasGotGift = hasGotGift;
	}

	public String getIsSerial() {
		return isSerial;
	}

	public void setIsSerial(String isSerial) {
		this.isSerial = isSerial;
	}

	public int getLastCount() {
		return lastCount;
	}

	public void setLastCount(int lastCount) {
		this.lastCount = lastCount;
	}

	public int getNeedGold() {
		return needGold;
	}

	public void setNeedGold(int needGold) {
		this.needGold = needGold;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}
}
