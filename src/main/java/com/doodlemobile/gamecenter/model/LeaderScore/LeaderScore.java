/*
 * Plain holder for one leader-board row, filled once by the constructor with no checks.
 */
package com.doodlemobile.gamecenter.model.LeaderScore;

/**
 * One row of a leader board.
 */
public class LeaderScore {
	/**
	 * The rank is stored as given and is not derived from the score.
	 */
	public long mRank;
	public String mNickName;
	public long mScore;
	public String mUserID;
	public String mFacebookID;
	public boolean hasAvatar;

	public LeaderScore(long rank, String nickName, long score, String userID, String facebookID, boolean hasAvatar) {
		this.mRank = rank;
		this.mNickName = nickName;
		this.mScore = score;
		this.mUserID = userID;
		this.mFacebookID = facebookID;
		this.hasAvatar = hasAvatar;
	}
}
