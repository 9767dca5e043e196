package com.doodlemobile.gamecenter.model.feature;

import lib.json.parser.HttpCallback;
import lib.json.parser.JsonParser;
import lib.json.parser.ParamMap;

public class FeatureGameFactory {
	/**
	 * Invalidates earlier entries before appending the new ones. This way randomOneFeatureGame
	 * picks only from this response.
	 */
	public static void parse(byte[] bresponse)
	{
		String response = new String(bresponse);
		HttpCallback arrayList = (HttpCallback) JsonParser.parse(response);
		String rcompanyname;
		String rgamename;
		String rmarketuri;
		String rfeatureuri;
		// Every entry from this response is created valid.
		boolean validflag = true;
		FeatureGames.setAllInvalid();
		for (int i=0; i<arrayList.size(); i++)
		{
			ParamMap featuregame = (ParamMap) arrayList.get(i);
			rgamename = (String) featuregame.get("gamename");
			rcompanyname = (String) featuregame.get("companyname");
			rmarketuri = (String) featuregame.get("marketuri");
			rfeatureuri = (String) featuregame.get("featureuri");
			FeatureGames.addFeatureGame(new FeatureGame(rcompanyname, rgamename, rmarketuri, rfeatureuri, validflag));
		}
	}
}
