/*
 * Adds a bound email, an org email and an auth flag to the status fields it inherits. authEmail
 * reads false until set.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.ComonStatusBean;

/**
 * 绑定邮箱结果
 */
public class BindEmailResult extends ComonStatusBean {
	private String email;
	private String orgEmail;
	private boolean authEmail;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getOrgEmail() {
		return orgEmail;
	}

	public void setOrgEmail(String orgEmail) {
		this.orgEmail = orgEmail;
	}

	public boolean isAuthEmail() {
		return authEmail;
	}

	public void setAuthEmail(boolean authEmail) {
		this.authEmail = authEmail;
	}
}
