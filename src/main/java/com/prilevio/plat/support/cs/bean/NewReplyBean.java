/*
 * Pairs a string code with an int count. The count reads 0 until setCount is called.
 */
package com.prilevio.plat.support.cs.bean;

import java.io.Serializable;

/**
 * 客服新回复
 */
public class NewReplyBean implements Serializable {
	private String code;
	private int count;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
