/*
 * Touch handler for the push-column button: down aligns the hint halo to it and presses it, up
 * un-presses it and starts a new game in mode 2, and any other action un-presses it and hides the
 * hint. Every event is consumed.
 */
package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.sword.ha.bubble.R;

/**
 Push Column mode button View.OnTouchListener
 */

final class PushColumnTouchListener implements View.OnTouchListener
{
    private MainActivity activity;
    private RelativeLayout.LayoutParams layoutParams;
    private View hintView;
    private View button;
    private View checkView;

    PushColumnTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams,
                            View hintView, View button, View checkView)
    {
        this.activity     = activity;
        this.layoutParams = layoutParams;
        this.hintView     = hintView;
        this.button       = button;
        this.checkView    = checkView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                this.button.setPressed(false);
                // Mode 2 is fixed here; TimeLimitTouchListener passes 1 and PlayAgainTouchListener
                // reuses BubbleApplication.gameMode.
                MainActivity.startNewGame(this.activity, 2);
                break;
            case MotionEvent.ACTION_DOWN:
                MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_push_column);
                this.button.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The condition tests checkView, a separate view from the constructor, while the
                // body presses this button; each move repeats the halo alignment as long as
                // checkView stays unpressed.
                if (!this.checkView.isPressed())
                {
                    MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_push_column);
                    this.button.setPressed(true);
                }
                break;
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
