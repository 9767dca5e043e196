package com.selvatia.game.bubble;

import android.widget.Toast;

import com.doodlemobile.gamecenter.ScoreSubmit;

/**
 Listener for score submissions
 */

final class ScoreSubmitListener implements ScoreSubmit.onSubmitScoreListener
{
	private MainActivity activity;
	
	ScoreSubmitListener(MainActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * reason is not read, so every failure gets the same toast.
	 */
	@Override
	public final void onFailed(int reason)
	{
		// Dismiss the "submit score" dialog if showing and show a toast on failure
		
		if (this.activity.submitDialog.isShowing())
		{
			this.activity.submitDialog.dismiss();
		}
			
		Toast.makeText(this.activity, "submit score failed", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess()
	{
		// Dismiss the "submit score" dialog if showing and show a toast on success
		
		if (this.activity.submitDialog.isShowing())
		{
			this.activity.submitDialog.dismiss();
			// The leader board opens only if the dialog was still showing. A success that arrives
			// after the dialog was dismissed shows only the toast.
			MainActivity.launchLeaderBoard(this.activity);
		}

		Toast.makeText(this.activity, "submit score success", Toast.LENGTH_SHORT).show();
	}
}
