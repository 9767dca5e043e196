/*
 * Submits a fixed test score of 10 when clicked and reports the result through a
 * ScoreSubmitListener.
 */
package com.doodlemobile.gamecenter;

import android.view.View;
import android.view.View.OnClickListener;

final class ScoreSubmitClickListener implements OnClickListener {

    /**
     * Package-visible so ScoreSubmitListener can reach the activity's context for its toast.
     */
    final GameTestActivity activity;

    ScoreSubmitClickListener(GameTestActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	ScoreSubmit scoreSubmit = new ScoreSubmit();
    	scoreSubmit.submit(activity.getBaseContext(), 10);
        scoreSubmit.setOnSubmitScoreListener(new ScoreSubmitListener(this));
    }
}
