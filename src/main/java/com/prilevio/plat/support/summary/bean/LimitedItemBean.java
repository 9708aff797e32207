/*
 * Serializable holder for one entry of a limited-time activity list, with getters and setters
 * only. Start and end times stay raw strings and are never parsed.
 */
package com.prilevio.plat.support.summary.bean;

import java.io.Serializable;

/**
 * 限时活动
 */
public class LimitedItemBean implements Serializable {
	private String activityCode;
	private String activityName;
	/**
	 * Stored as given; nothing here checks that it is a well-formed URL.
	 */
	private String activityUrl;
	private String endTime;
	private String gameCode;
	/**
	 * A string, not a boolean, so any check on it compares text.
	 */
	private String isOpen;
	/**
	 * Unlike isOpen, this flag is an int. It reads 0 until set, so an unset value and an explicit
	 * 0 look the same.
	 */
	private int isPayactivity;
	private String startTime;

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public String getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public int getIsPayactivity() {
		return isPayactivity;
	}

	public void setIsPayactivity(int isPayactivity) {
		this.isPayactivity = isPayactivity;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
