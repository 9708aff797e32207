/*
 * Adds a phone, area code, org phone and auth flag to the inherited status fields. Phone and area
 * code are kept as separate strings, so a caller needing a full number must join them; authPhone
 * reads false until set.
 */
package com.prilevio.plat.support.person.bean;

import com.prilevio.plat.bean.ComonStatusBean;

/**
 * 绑定手机结果
 */
public class BindPhoneResult extends ComonStatusBean {
	private String phone;
	private String areaCode;
	private String orgPhone;
	private boolean authPhone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getOrgPhone() {
		return orgPhone;
	}

	public void setOrgPhone(String orgPhone) {
		this.orgPhone = orgPhone;
	}

	public boolean isAuthPhone() {
		return authPhone;
	}

	public void setAuthPhone(boolean authPhone) {
		this.authPhone = authPhone;
	}
}
