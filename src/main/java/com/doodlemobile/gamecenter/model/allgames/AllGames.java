/*
 * Ordered list of Game entries; getGame returns null for an out-of-range index, and getGames
 * exposes the live internal list.
 */
package com.doodlemobile.gamecenter.model.allgames;

import java.util.ArrayList;

public class AllGames {
	private ArrayList games = new ArrayList();
	public AllGames(){
		games.clear();
	}
	public void addGame(Game game)
	{
		games.add(game);
	}
	
	public Game getGame(int index)
	{
		if (index>=0 && index<games.size())
			return (Game) games.get(index);
		else 
			return null;
	}
	
	public ArrayList getGames()
	{
		return games;
	}
}
