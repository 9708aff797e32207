/*
 * Serializable holder for one row of a gift list, with getters and setters only. Most fields are
 * strings held as given. hasUse and total are ints and userHasGot is a boolean, so unset they read
 * 0 and false.
 */
package com.prilevio.plat.support.person.bean;

import java.io.Serializable;

/**
 * 礼包列表项
 */
public class GiftItemBean implements Serializable {
	/**
	 * The end time stays a raw string; no parsing or time-zone handling happens here.
	 */
	private String activeEndTime;
	private String awardDesc;
	private String awardRule;
	private String category;
	private String goodsGame;
	private String gameName;
	private String goodsName;
	private String goodsType;
	private String goodsTypeName;
	/**
	 * An int here, while GiftSerialItemBean keeps its hasUse as a string, so comparing the two
	 * needs a conversion.
	 */
	private int hasUse;
	private String icon;
	/**
	 * The id is a string and is compared as text.
	 */
	private String id;
	/**
	 * Reads 0 until set.
	 */
	private int total;
	/**
	 * Kept as text and not derived from hasUse and total; nothing here keeps the three in step.
	 */
	private String usePercent;
	/**
	 * Reads false until set, so an unset value looks like a gift not yet got.
	 */
	private boolean userHasGot;

	public String getActiveEndTime() {
		return activeEndTime;
	}

	public void setActiveEndTime(String activeEndTime) {
		this.activeEndTime = activeEndTime;
	}

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public String getAwardRule() {
		return awardRule;
	}

	public void setAwardRule(String awardRule) {
		this.awardRule = awardRule;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getGoodsGame() {
		return goodsGame;
	}

	public void setGoodsGame(String goodsGame) {
		this.goodsGame = goodsGame;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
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

	public String getGoodsTypeName() {
		return goodsTypeName;
	}

	public void setGoodsTypeName(String goodsTypeName) {
		this.goodsTypeName = goodsTypeName;
	}

	public int getHasUse() {
		return hasUse;
	}

	public void setHasUse(int hasUse) {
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

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getUsePercent() {
		return usePercent;
	}

	public void setUsePercent(String usePercent) {
		this.usePercent = usePercent;
	}

	public boolean isUserHasGot() {
		return userHasGot;
	}

	public void setUserHasGot(boolean userHasGot) {
		this.userHasGot = userHasGot;
	}
}
