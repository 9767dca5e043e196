/*
 * Touch handler for the sound button: down aligns the hint halo to it and presses it, moves
 * re-press it if needed, and up un-presses it and calls MainActivity.toggleSound. Cancel, outside
 * and other actions just un-press and hide the hint. Every event is consumed.
 */
package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.sword.ha.bubble.R;

/**
 Sound Status button View.OnTouchListener
 */

final class SoundStatusTouchListener implements View.OnTouchListener
{
	private MainActivity activity;
	private RelativeLayout.LayoutParams layoutParams;
	private View hintView;
	private View button;
	
	SoundStatusTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams,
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
				MainActivity.toggleSound(this.activity);
				// falls through to also hide the hint
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
			default:
				this.button.setPressed(false);
				this.hintView.setVisibility(View.INVISIBLE);
				break;
			// Case labels below default still match their own actions; order in the switch only
			// matters for fall-through.
			case MotionEvent.ACTION_DOWN:
				MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_sound_status);
				this.button.setPressed(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// Alignment is redone only for an unpressed button, so a held finger's moves do no
				// work.
				if (!this.button.isPressed())
				{
					MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_sound_status);
					this.button.setPressed(true);
				}
				break;
		}

		return true;
	}
}
