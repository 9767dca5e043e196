/*
 * Touch handler for the time-limit button: down aligns the hint halo to it and presses it, up
 * un-presses it and starts a new game in mode 1, and any other action un-presses it and hides the
 * hint. Every event is consumed.
 */
package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.sword.ha.bubble.R;

/**
 Time Limit mode button View.OnTouchListener
 */

final class TimeLimitTouchListener implements View.OnTouchListener
{
    private MainActivity activity;
    private RelativeLayout.LayoutParams layoutParams;
    private View hintView;
    private View button;

    TimeLimitTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams,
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
                // Mode 1 is fixed here, while PushColumnTouchListener passes 2 and
                // PlayAgainTouchListener reuses BubbleApplication.gameMode.
                MainActivity.startNewGame(this.activity, 1);
                break;
            case MotionEvent.ACTION_DOWN:
                MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_time_limit);
                this.button.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Skips the halo alignment when the button is already pressed.
                if (!this.button.isPressed())
                {
                    MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_time_limit);
                    this.button.setPressed(true);
                }
                break;
            // Cancel and outside fall into default with any unlisted action: no game starts, and
            // the hint is hidden.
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
