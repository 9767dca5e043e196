/*
 * Touch handler for the dialog's high-score button: down aligns the hint halo to the button and
 * presses it, up un-presses it and calls MainActivity.displayHighScore, and every other action
 * hides the hint and un-presses. Returning true keeps the whole gesture coming to this listener.
 */
package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.sword.ha.bubble.R;

/**
 Dialog High Score button View.OnTouchListener
 */

final class DialogHighScoreTouchListener implements View.OnTouchListener
{
	private MainActivity activity;
	private RelativeLayout.LayoutParams layoutParams;
	private View hintView;
	private View button;
	
	DialogHighScoreTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams,
                                 View hintView, View button)
	{
		this.activity     = activity;
		this.layoutParams = layoutParams;
		this.hintView     = hintView;
		this.button       = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_UP:
				this.button.setPressed(false);
				MainActivity.displayHighScore(this.activity);
				break;
			case MotionEvent.ACTION_DOWN:
				MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.dialog_btn_high_score);
				this.button.setPressed(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// The halo is re-aligned only while the button is unpressed, so each move of a
				// held finger does no work.
				if (!this.button.isPressed())
				{
					MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.dialog_btn_high_score);
					this.button.setPressed(true);
				}
				break;
			default:
				this.hintView.setVisibility(View.INVISIBLE);
				this.button.setPressed(false);
				break;
		}
		
		return true;
	}
}
