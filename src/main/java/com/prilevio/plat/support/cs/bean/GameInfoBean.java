/*
 * Serializable holder for a game with its server and role list. RoleBean is serializable too, so
 * the whole object, roles included, can go through Java serialization.
 */
package com.prilevio.plat.support.cs.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 游戏以及角色
 */
public class GameInfoBean implements Serializable {
	private String code;
	private String gameName;
	private String serverName;
	/**
	 * Stored by reference and null until set; the getter hands back the same list.
	 */
	private ArrayList<RoleBean> roles;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public ArrayList<RoleBean> getRoles() {
		return roles;
	}

	public void setRoles(ArrayList<RoleBean> roles) {
		this.roles = roles;
	}
}
