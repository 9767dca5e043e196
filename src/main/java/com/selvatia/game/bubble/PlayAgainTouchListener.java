/*
 * Touch handler for the play-again button: down aligns the hint halo to it and presses it, up
 * un-presses it and starts a new game, and other actions hide the hint and un-press. Every event
 * is consumed.
 */
package com.selvatia.game.bubble;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.sword.ha.bubble.R;

/**
 Play Again button View.OnTouchListener
 */

final class PlayAgainTouchListener implements View.OnTouchListener
{
    private MainActivity activity;
    private RelativeLayout.LayoutParams layoutParams;
    private View hintView;
    private View button;
    private View checkView;

    PlayAgainTouchListener(MainActivity activity, RelativeLayout.LayoutParams layoutParams,
                           View hintView, View button, View checkView)
    {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.hintView = hintView;
        this.button = button;
        this.checkView = checkView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                button.setPressed(false);
                // The mode comes from the static BubbleApplication.gameMode rather than a
                // constant, unlike the time-limit and push-column buttons, which pass 1 and 2.
                MainActivity.startNewGame(this.activity, BubbleApplication.gameMode);
                break;
            case MotionEvent.ACTION_DOWN:
                MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_play_again);
                button.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // This check reads checkView, a second view passed in, not the button, so moves
                // re-align the halo whenever checkView is unpressed.
                if (!this.checkView.isPressed())
                {
                    MainActivity.alignHalo(this.layoutParams, this.hintView, R.id.btn_play_again);
                    button.setPressed(true);
                }
                break;
            default:
                this.hintView.setVisibility(View.INVISIBLE);
                button.setPressed(false);
                break;
        }

        return true;
    }
}
