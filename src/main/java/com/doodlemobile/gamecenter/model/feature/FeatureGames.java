/*
 * Static, process-wide store of featured games that only grows. setAllInvalid sets a boundary at
 * the current size. getOneFeatureGame cycles through all entries, invalid ones included, while
 * randomOneFeatureGame draws only from entries past the boundary.
 */
package com.doodlemobile.gamecenter.model.feature;

import java.util.ArrayList;
import java.util.Random;

public class FeatureGames {
	private static Random random = new Random();
	private static ArrayList featureGames = new ArrayList();
	private static int cursor = 0;
	private static int invalidCount=0;
	
	public static void addFeatureGame(FeatureGame game)
	{
		featureGames.add(game);
	}
	
	public static int getFeatureGameSize()
	{
		return featureGames.size();
	}
	
	public static FeatureGame getOneFeatureGame()
	{
		// The cursor advances before the read, so with three games successive calls return indices
		// 1, 2, 0, 1.
		cursor++;
		FeatureGame game;
		if (featureGames.size() > 0)
			game = (FeatureGame) featureGames.get(cursor%(featureGames.size()));
		else
			game = null;
		return game;
	}
	
	// picks only among the games added since the last setAllInvalid()
	public static FeatureGame randomOneFeatureGame()
	{
		FeatureGame game;
		if (featureGames.size() > invalidCount)
		{
			// With 3 old entries and 2 new ones, nextInt(2) gives 0 or 1, which is shifted to
			// index 3 or 4.
			int index = random.nextInt(featureGames.size()-invalidCount);
			index +=invalidCount;
			if (index<featureGames.size())
				game = (FeatureGame) featureGames.get(index);
			else
				game = null;
		}
		else
			game = null;
		return game;
	}
	
	public static void setAllInvalid()
	{
		invalidCount = featureGames.size();
		for (int i=0; i<featureGames.size(); i++)
		{
			FeatureGame game =  (FeatureGame) featureGames.get(i);
			game.mIsValid = false;
		}
	}
}
