package com.selvatia.game.bubble;

import android.os.Handler;
import android.os.Message;

/**
 The Handler used for transitioning from one game screen to another
 */

final class MainHandler extends Handler
{
	private MainActivity activity;
	
	/**
	 * The no-argument Handler constructor binds to the creating thread's Looper. Messages
	 * therefore run on that thread.
	 */
	MainHandler(MainActivity activity)
	{
        super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		// what 1 returns to the menu and 2 shows game over. Any other code is ignored.
		if (message.what == 1)
		{
			this.activity.returnToMenu();
		}
		else if (message.what == 2)
		{
			this.activity.showGameOver();
		}
	}
}
