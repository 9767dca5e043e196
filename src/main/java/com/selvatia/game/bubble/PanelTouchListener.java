/*
 * Touch handler that shows a panel view while a finger is down on the watched view and, when the
 * gesture ends or is cancelled, hides the panel and calls returnToMenu on the activity. Every
 * touch is consumed.
 */
package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchListener implements View.OnTouchListener
{
	private MainActivity activity;
	private View panel;
	
	PanelTouchListener(MainActivity activity, View panel)
	{
		this.activity = activity;
		this.panel    = panel;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				this.panel.setVisibility(View.VISIBLE);
				break;
			case MotionEvent.ACTION_MOVE:
				if (this.panel.getVisibility() != View.VISIBLE)
				{
					this.panel.setVisibility(View.VISIBLE);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
			default:
				// Up, cancel and outside all end here, so returnToMenu runs however the touch
				// ends.
				this.panel.setVisibility(View.INVISIBLE);
				this.activity.returnToMenu();
				break;
		}
		
		return true;
	}
}
