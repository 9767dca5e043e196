/*
 * Receives score-submit results for ScoreSubmitClickListener.
 */
package com.doodlemobile.gamecenter;

import android.widget.Toast;

final class ScoreSubmitListener implements ScoreSubmit.onSubmitScoreListener {
    private ScoreSubmitClickListener scoreSubmitClick;

    ScoreSubmitListener(ScoreSubmitClickListener scoreSubmitClick) {
        this.scoreSubmitClick = scoreSubmitClick;
    }
	@Override
	public void onFailed(int errorCode) {
		
	}

	@Override
	public void onSuccess() {
        // Success shows a toast in the clicking activity's base context.
        Toast.makeText(scoreSubmitClick.activity.getBaseContext(), "on listener: Submit Score Success.", Toast.LENGTH_SHORT).show();
	}

}
