/*
 * Touch handler for the leader-board button: down aligns the hint halo to it and presses it, up
 * un-presses it and calls MainActivity.launchLeaderBoard, and any other action un-presses it and
 * hides the hint. Every event is consumed.
 */
package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.sword.ha.bubble.R;

/**
 Leader Board button View.OnTouchListener
 */

final class LeaderBoardTouchListener implements View.OnTouchListener
{
	private MainActivity activity;
	private RelativeLayout.LayoutParams layoutParams;
	private View hintView;
	private View button;
	
	LeaderBoardTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams,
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
				MainActivity.launchLeaderBoard(this.activity);
				break;
			case MotionEvent.ACTION_DOWN:
				MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_leader_board);
				this.button.setPressed(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// Re-applies halo and pressed state only when the button is unpressed, so repeated
				// moves skip the layout work.
				if (!this.button.isPressed())
				{
					MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_leader_board);
					this.button.setPressed(true);
				}
				break;
			// Cancel and outside share default: the board is not launched, the button is released
			// and the hint hidden.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
			default:
				this.button.setPressed(false);
				this.hintView.setVisibility(View.INVISIBLE);
				break;
		}
		
		return true;
	}
}
