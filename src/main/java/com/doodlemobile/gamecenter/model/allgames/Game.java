/*
 * Plain holder for one game in the all-games list: company, title, store link and icon address.
 */
package com.doodlemobile.gamecenter.model.allgames;

/**
 * One entry of the all-games list.
 */
public class Game {
	public String mCompanyName;
	public String mGameName;
	public String mMarketUri;
	public String imageuri;

	public Game(String companyname, String gamename, String marketuri, String iconuri)
	{
		mCompanyName = companyname;
		mGameName = gamename;
		mMarketUri = marketuri;
		imageuri = iconuri;
	}
}
