/*
 * Mutable record of one featured game's company, name, market URI, feature URI and validity flag,
 * plus an image byte array that starts null.
 */
package com.doodlemobile.gamecenter.model.feature;

import android.content.Context;

public class FeatureGame {	
	public String mMarketUri;
	public String mGameName;
	public String mFeatureUri;
	public String mCompanyName;
	public boolean mIsValid;
	public byte[] image;
	
	public FeatureGame(String companyname, String gamename, String marketuri, String iconuri, boolean isValid)
	{
		image = null;
		mCompanyName = companyname;
		mGameName = gamename;
		mMarketUri = marketuri;
		mFeatureUri = iconuri;
		mIsValid = isValid;
	}

	public void getFeatureImage(Context context) {
	}
}
