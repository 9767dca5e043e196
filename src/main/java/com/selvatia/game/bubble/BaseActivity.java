/*
 * Shared setup for activities that extend it. onCreate hides the title bar, locks portrait, makes
 * the volume keys control the music stream, initializes DoodleMobileSettings with this context and
 * loads the karr font into typeface for subclasses. onResume forces fullscreen each time the
 * activity comes back. onStart opens FlurryAgent and DoodleMobile sessions, and onStop ends the
 * FlurryAgent one.
 */
package com.selvatia.game.bubble;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.flurry.android.FlurryAgent;

public class BaseActivity extends Activity {
	protected Typeface typeface;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which subclasses such as MainActivity call only after
		// super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		DoodleMobileSettings.getInstance(this);
		
		typeface = Typeface.createFromAsset(getAssets(), "fonts/karr.ttf");
	}

	@Override
	protected void onResume() {
		super.onResume();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().setWindowAnimations(android.R.anim.fade_out);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		DoodleMobile.onStartSession(this, "YOUR_DOODLEMOBILE_APP_ID");
		
	}

	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
}
