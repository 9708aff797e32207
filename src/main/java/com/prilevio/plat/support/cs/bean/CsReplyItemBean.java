/*
 * Plain serializable holder for one reply-list row: ten string fields with matching getters and
 * setters. There are no checks or conversions, so any field left unset reads as null.
 */
package com.prilevio.plat.support.cs.bean;

import java.io.Serializable;

/**
 * 客服回复列表项
 */
public class CsReplyItemBean implements Serializable {
	/**
	 * Times stay as the raw strings given; no date parsing happens here.
	 */
	private String createTime;
	private String gameCode;
	private String gameName;
	/**
	 * Held as a string rather than a boolean, so any test on it is a string comparison.
	 */
	private String hasNew;
	private String modifiedTime;
	private String questionsTitle;
	/**
	 * Kept as text, so checking a status means comparing strings.
	 */
	private String replyStatus;
	/**
	 * Kept as text, not a number, so callers that compare or add scores must parse it first.
	 */
	private String score;
	private String aqId;
	private String theQuestions;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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

	public String getHasNew() {
		return hasNew;
	}

	public void setHasNew(String hasNew) {
		this.hasNew = hasNew;
	}

	public String getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public String getQuestionsTitle() {
		return questionsTitle;
	}

	public void setQuestionsTitle(String questionsTitle) {
		this.questionsTitle = questionsTitle;
	}

	public String getReplyStatus() {
		return replyStatus;
	}

	public void setReplyStatus(String replyStatus) {
		this.replyStatus = replyStatus;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getAqId() {
		return aqId;
	}

	public void setAqId(String aqId) {
		this.aqId = aqId;
	}

	public String getTheQuestions() {
		return theQuestions;
	}

	public void setTheQuestions(String theQuestions) {
		this.theQuestions = theQuestions;
	}
}
