package com.doodlemobile.gamecenter.model.allgames;

import lib.json.parser.HttpCallback;
import lib.json.parser.JsonParser;
import lib.json.parser.ParamMap;

import java.util.ListIterator;

public class AllGamesFactory {
	/**
	 * Builds the game list from the response body. The bytes are decoded with the platform default
	 * charset.
	 */
	public static AllGames parse(byte[] bresponse)
	{
		String response = new String(bresponse);
		// The body must parse to a JSON array. Each element must be a ParamMap, or the casts throw
		// ClassCastException.
		HttpCallback callback = (HttpCallback) JsonParser.parse(response);
		
		String rcompanyname;
		String rgamename;
		String rmarketuri;
		
		ListIterator listIt = callback.listIterator();
		AllGames allgames = new AllGames();
		while(listIt.hasNext())
		{
			ParamMap gamemap = (ParamMap) listIt.next();
			rgamename = (String) gamemap.get("gamename");
			rcompanyname = (String) gamemap.get("companyname");
			rmarketuri = (String) gamemap.get("marketuri");
			String iconuri = (String) gamemap.get("iconuri");
			allgames.addGame(new Game(rcompanyname, rgamename, rmarketuri, iconuri));
		}
		return allgames;
		
	}
}
