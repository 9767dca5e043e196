/*
 * Bare activity that sets no content and only runs Activity.onCreate.
 */
package com.selvatia.game.bubble;

import android.app.Activity;
import android.os.Bundle;

public class HighScoreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
