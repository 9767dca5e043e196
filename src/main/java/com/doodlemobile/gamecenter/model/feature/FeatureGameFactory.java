/*
 * Parses a JSON array response into FeatureGame entries. It first flags every existing entry in
 * the shared FeatureGames list invalid, then appends each new entry marked valid.
 */
package com.doodlemobile.gamecenter.model.feature;

import org.json.simple.JSONArray;
import org.json.simple.JSONValue;
import org.json.simple.JSONObject;

public class FeatureGameFactory {
	public static void parse(byte[] bresponse)
	{
		String response = new String(bresponse);
		JSONArray arrayList = (JSONArray) JSONValue.parse(response);
		String rcompanyname;
		String rgamename;
		String rmarketuri;
		String rfeatureuri;
		boolean validflag = true;
		// Must run before the loop: it records the old entry count, so randomOneFeatureGame picks
		// only from the games appended below.
		FeatureGames.setAllInvalid();
		for (int i=0; i<arrayList.size(); i++)
		{
			JSONObject featuregame = (JSONObject) arrayList.get(i);
			rgamename = (String) featuregame.get("gamename");
			rcompanyname = (String) featuregame.get("companyname");
			rmarketuri = (String) featuregame.get("marketuri");
			rfeatureuri = (String) featuregame.get("featureuri");
			FeatureGames.addFeatureGame(new FeatureGame(rcompanyname, rgamename, rmarketuri, rfeatureuri, validflag));
		}
	}
}
