/*
 * Holds one friend's profile values, with a plain getter and setter for each field and no logic or
 * validation.
 */
package com.doodlemobile.gamecenter.model;

public class Friend {
	/**
	 * No constructor is declared, so a new instance has null strings, zero numbers and false until
	 * its setters run.
	 */
	private String userid;
	private long level;
	private long totalXP;
	private long avatartimestamp;
	/**
	 * Boxed so it can be null when unset, unlike the primitive long fields, which start at 0.
	 */
	private Long createtime;
	private String emailaddress;
	private String facebookid;
	private boolean hasavatar;
	/**
	 * Boxed like createtime, so callers that unbox it must handle null.
	 */
	private Long lastlogintime;
	private String macaddress;
	private long nextXP;
	private String username;
	private long xp;
	private String twitterid;

	public long getAvatartimestamp() {
		return avatartimestamp;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public String getEmailaddress() {
		return emailaddress;
	}

	public String getFacebookid() {
		return facebookid;
	}

	public Long getLastlogintime() {
		return lastlogintime;
	}

	public long getLevel() {
		return level;
	}

	public String getMacaddress() {
		return macaddress;
	}

	public long getNextXP() {
		return nextXP;
	}

	public long getTotalXP() {
		return totalXP;
	}

	public String getTwitterid() {
		return twitterid;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public long getXp() {
		return xp;
	}

	/**
	 * Uses the is- prefix that JavaBean conventions give boolean properties, so getter-based
	 * mapping sees a property named hasavatar.
	 */
	public boolean isHasavatar() {
		return hasavatar;
	}

	public void setAvatartimestamp(long avatartimestamp) {
		this.avatartimestamp = avatartimestamp;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public void setEmailaddress(String emailaddress) {
		this.emailaddress = emailaddress;
	}

	public void setFacebookid(String facebookid) {
		this.facebookid = facebookid;
	}

	public void setHasavatar(boolean hasavatar) {
		this.hasavatar = hasavatar;
	}

	public void setLastlogintime(Long lastlogintime) {
		this.lastlogintime = lastlogintime;
	}

	public void setLevel(long level) {
		this.level = level;
	}

	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	public void setNextXP(long nextXP) {
		this.nextXP = nextXP;
	}

	public void setTotalXP(long totalXP) {
		this.totalXP = totalXP;
	}

	public void setTwitterid(String twitterid) {
		this.twitterid = twitterid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setXp(long xp) {
		this.xp = xp;
	}

}
