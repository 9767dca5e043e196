package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class ContinuousTouchListener implements View.OnTouchListener
{
	private MainActivity activity;
	private RelativeLayout.LayoutParams layoutParams;
	private View view;
	
	ContinuousTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams, View view)
	{
		this.activity = activity;
		this.layoutParams = layoutParams;
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Down and move keep the button pressed, and up releases it and calls continueGame. Any
		// other action, such as cancel, releases the button and hides the view.
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				MainActivity.alignHalo(this.layoutParams, this.view, org.sword.ha.bubble.R.id.btn_continuious);
				this.activity.continuousButton.setPressed(true);
			break;
			case MotionEvent.ACTION_UP:
				this.activity.continuousButton.setPressed(false);
				MainActivity.continueGame(this.activity);
			break;
			case MotionEvent.ACTION_MOVE:
				// Checked so that a stream of move events makes the alignHalo call once, not once
				// per event.
				if(!this.activity.continuousButton.isPressed())
				{
					MainActivity.alignHalo(this.layoutParams, this.view, org.sword.ha.bubble.R.id.btn_continuious);
					this.activity.continuousButton.setPressed(true);
				}
			break;
			default:
				this.activity.continuousButton.setPressed(false);
				this.view.setVisibility(View.INVISIBLE);
			break;
		}
		// Consumes every action so the rest of the gesture keeps arriving here.
		return true;
	}
}
