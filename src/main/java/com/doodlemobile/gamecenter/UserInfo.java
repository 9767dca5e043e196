/*
 * Plain mutable holder: parseUserInfo fills only the fields for the row's type and leaves the rest
 * null or false.
 */
package com.doodlemobile.gamecenter;

/**
 * One row of the user-info list: 3 and 2 are section titles, 1 a friend, 0 a game.
 */
public class UserInfo {
	public int type;
	public String friendname;
	public String friendid;
	public boolean friendhavavatar;
	public String gamename;
	public String companyname;
	public String imageuri;
	public String marketuri;

	public UserInfo(int type) {
		this.type = type;
	}
}
