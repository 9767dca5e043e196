/*
 * Touch handler for the submit-score button: down aligns the hint halo to it and presses it, up
 * un-presses it and calls MainActivity.submitScore, and every other action un-presses it and hides
 * the hint. Every event is consumed.
 */
package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.sword.ha.bubble.R;

/**
 Submit Score button View.OnTouchListener
 */

final class SubmitScoreTouchListener implements View.OnTouchListener
{
    private MainActivity activity;
    private RelativeLayout.LayoutParams layoutParams;
    private View hintView;
    private View button;

    SubmitScoreTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams,
                             View hintView, View button)
    {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.hintView = hintView;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                button.setPressed(false);
                // Up leaves the hint view as it was; only the default branch hides it.
                MainActivity.submitScore(this.activity);
                break;
            case MotionEvent.ACTION_DOWN:
                MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.highscore_submit_score);
                button.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Halo and pressed state are re-applied only while the button is unpressed.
                if (!this.button.isPressed())
                {
                    MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.highscore_submit_score);
                    button.setPressed(true);
                }
                break;
            // getAction keeps pointer-index bits, so cancel, outside and second-finger events all
            // end here.
            default:
                this.button.setPressed(false);
                this.hintView.setVisibility(View.INVISIBLE);
                break;
        }

        return true;
    }
}
