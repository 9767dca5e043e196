/*
 * Serializable record for one friends-list entry: the friend's id, name and avatar flag, plus the
 * owner's account id, username, account type and relation type. The public itemtype defaults to 0
 * and is set only by the one-argument constructor; the two int constants sit beside it.
 */
package com.doodlemobile.gamecenter;

import java.io.Serializable;

public class Friends implements Serializable {
	public int itemtype = 0;//item type
	public final static int NO_FRIENDS_OTHER = 1;
	public final static int NO_FRIENDS_PLAY_SAME_GAME = 2;
	private String username = null;
	private String accountId = null;
	private int accountType = 0;
	private int relationType = 0;
	private String friendId = null;
	private String friendName = null;
	private boolean hasavatar = false;
	
	/**
	 * Leaves every field at its default, so string fields are null and hasavatar is false until
	 * set.
	 */
	public Friends(){
		
	}
	public Friends(int itemtype){
		this.itemtype=itemtype;
		
	}
	/**
	 * Sets everything except itemtype and hasavatar. The argument order is account id, username,
	 * friend id, friend name, then the two int types, which differs from the field order.
	 */
	public Friends(String account_id, String username, String friend_id, String friend_name, int account_type,int relation_type){
		this.accountId = account_id;
		this.username = username;
		this.accountType=account_type;
		this.relationType=relation_type;
		this.friendId=friend_id;
		this.friendName=friend_name;
	}
	public int getAccounttype() {
		return accountType;
	}

	public String getFriendid() {
		return friendId;
	}

	public String getFriendname() {
		return friendName;
	}

	public boolean getHasavatar() {
		return hasavatar;
	}

	public int getRelationtype() {
		return relationType;
	}

	public void setAccounttype(int accounttype) {
		this.accountType = accounttype;
	}

	public void setFriendid(String friendid) {
		this.friendId = friendid;
	}

	public void setFriendname(String friendname) {
		this.friendName = friendname;
	}

	public void setHasavatar(boolean hasavatar) {
		this.hasavatar = hasavatar;
	}

	public void setRelationtype(int relationtype) {
		this.relationType = relationtype;
	}
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
