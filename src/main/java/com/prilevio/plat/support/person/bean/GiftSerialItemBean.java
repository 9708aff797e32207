/*
 * Serializable holder for one row of a gift serial list, with getters and setters only. The types
 * are mixed: the three times are longs, total and useAmount are ints, usePercent is a double, and
 * the rest are strings. Unset, the numeric fields read 0 and the strings read null.
 */
package com.prilevio.plat.support.person.bean;

import java.io.Serializable;

/**
 * 礼包兑换列表项
 */
public class GiftSerialItemBean implements Serializable {
	private String activityName;
	private String awardDesc;
	private String category;
	/**
	 * Held as a long, unlike the string times in GiftItemBean. No unit is fixed here; the value is
	 * stored as given.
	 */
	private long createdTime;
	private String gameCode;
	private String gameName;
	/**
	 * goodsId and id are separate strings, and nothing here ties one to the other.
	 */
	private String goodsId;
	private String goodsName;
	private String goodsType;
	/**
	 * A string here, while GiftItemBean keeps hasUse as an int.
	 */
	private String hasUse;
	private String icon;
	private String id;
	/**
	 * A string flag, not a boolean, so tests on it compare text.
	 */
	private String isNew;
	private long modifiedTime;
	private String platform;
	private long rewardTime;
	private String secretCode;
	private String serial;
	/**
	 * Reads 0 until set.
	 */
	private int total;
	/**
	 * The uid is stored as a string and not checked.
	 */
	private String uid;
	private int useAmount;
	/**
	 * A double here, while GiftItemBean keeps usePercent as a string. Nothing here derives it from
	 * useAmount and total.
	 */
	private double usePercent;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getHasUse() {
		return hasUse;
	}

	public void setHasUse(String hasUse) {
		this.hasUse = hasUse;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsNew() {
		return isNew;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public long getRewardTime() {
		return rewardTime;
	}

	public void setRewardTime(long rewardTime) {
		this.rewardTime = rewardTime;
	}

	public String getSecretCode() {
		return secretCode;
	}

	public void setSecretCode(String secretCode) {
		this.secretCode = secretCode;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getUseAmount() {
		return useAmount;
	}

	public void setUseAmount(int useAmount) {
		this.useAmount = useAmount;
	}

	public double getUsePercent() {
		return usePercent;
	}

	public void setUsePercent(double usePercent) {
		this.usePercent = usePercent;
	}
}
