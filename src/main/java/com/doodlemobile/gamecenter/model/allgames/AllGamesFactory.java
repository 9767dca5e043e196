package com.doodlemobile.gamecenter.model.allgames;

import org.json.simple.JSONArray;
import org.json.simple.JSONValue;
import org.json.simple.JSONObject;

import java.util.ListIterator;

public class AllGamesFactory {
	/**
	 * Builds the game list from the response body. The bytes are decoded with the platform default
	 * charset.
	 */
	public static AllGames parse(byte[] bresponse)
	{
		String response = new String(bresponse);
		// The body must parse to a JSON array. Each element must be a JSONObject, or the casts throw
		// ClassCastException.
		JSONArray callback = (JSONArray) JSONValue.parse(response);
		
		String rcompanyname;
		String rgamename;
		String rmarketuri;
		
		ListIterator listIt = callback.listIterator();
		AllGames allgames = new AllGames();
		while(listIt.hasNext())
		{
			JSONObject gamemap = (JSONObject) listIt.next();
			rgamename = (String) gamemap.get("gamename");
			rcompanyname = (String) gamemap.get("companyname");
			rmarketuri = (String) gamemap.get("marketuri");
			String iconuri = (String) gamemap.get("iconuri");
			allgames.addGame(new Game(rcompanyname, rgamename, rmarketuri, iconuri));
		}
		return allgames;
		
	}
}
