/*
 * Persists the game's settings in the private preferences file bubble.xml (mode 0 is
 * Context.MODE_PRIVATE): the high score and the time_limit and push_column ints, which read as 0
 * when unset, plus the sound flag. Every setter writes with commit, which blocks until the value
 * is stored.
 */
package com.selvatia.game.bubble;

import android.content.Context;
import android.content.SharedPreferences;

public final class GamePreferences 
{
	// Stores global properties like sound on/off and high score
	
	private SharedPreferences prefs;

	public GamePreferences(Context context)
	{
		this.prefs = context.getSharedPreferences("bubble.xml", 0);
	}
	
	private void putInt(String property, int value)
	{
		this.prefs.edit().putInt(property, value).commit();
	}
	
	public final int getHighScore()
	{
		return this.prefs.getInt("high_score", 0);
	}

	public final void setHighScore(int value)
	{
		this.putInt("high_score", value);
	}

	public final void setSoundOn(boolean soundOn)
	{
		this.prefs.edit().putBoolean("sound_on", soundOn).commit();
	}
	
	public final int getTimeLimit()
	{
		return this.prefs.getInt("time_limit", 0);
	}
	
	public final void setTimeLimit(int value)
	{
		this.putInt("time_limit", value);
	}
	
	public final int getPushColumn()
	{
		return this.prefs.getInt("push_column", 0);
	}

	public final void setPushColumn(int value)
	{
		this.putInt("push_column", value);
	}

	public final boolean isSoundOn()
	{
		// Sound defaults to on when the key was never written.
		return this.prefs.getBoolean("sound_on", true);
	}
}
