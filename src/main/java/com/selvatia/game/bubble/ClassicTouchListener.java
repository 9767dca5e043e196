package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Same press handling as the continuous listener, applied to the passed-in button. On up it calls
 * startNewGame with 0.
 */
final class ClassicTouchListener implements View.OnTouchListener
{
	private MainActivity activity;
	private RelativeLayout.LayoutParams layoutParams;
	private View view;
	private View button;

	ClassicTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams, View view, View button)
	{
		this.activity = activity;
		this.layoutParams = layoutParams;
		this.view = view;
		this.button = button;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				MainActivity.alignHalo(this.layoutParams, this.view, org.sword.ha.bubble.R.id.btn_classic);
				this.button.setPressed(true);
			break;
			case MotionEvent.ACTION_UP:
				this.button.setPressed(false);
				MainActivity.startNewGame(this.activity, 0);
			break;
			case MotionEvent.ACTION_MOVE:
				if(!this.button.isPressed())
				{
					MainActivity.alignHalo(this.layoutParams, this.view, org.sword.ha.bubble.R.id.btn_classic);
					this.button.setPressed(true);
				}
			break;
			// Cancel and other actions release the button and hide the view without calling
			// startNewGame.
			default:
				this.button.setPressed(false);
				this.view.setVisibility(View.INVISIBLE);
			break;
		}
    	// Returns true for every action, so later events of the gesture keep reaching this
    	// listener.
    	return true;
	}
}
