/*
 * Serializable holder for one role, with all three fields as strings. The level is text, so
 * ordering roles by it needs parsing first.
 */
package com.prilevio.plat.support.cs.bean;

import java.io.Serializable;

/**
 * 角色
 */
public class RoleBean implements Serializable {
	private String level;
	private String name;
	private String roleid;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
}
