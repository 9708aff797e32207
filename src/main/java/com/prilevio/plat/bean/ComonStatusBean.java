/*
 * A serializable pair of code and message, both stored as strings, so codes must be compared with
 * equals rather than as numbers.
 */
package com.prilevio.plat.bean;

import java.io.Serializable;

/**
 * 通用状态: the code and message of an answer.
 */
public class ComonStatusBean implements Serializable {
	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
