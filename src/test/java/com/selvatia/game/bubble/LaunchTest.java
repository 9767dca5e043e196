package com.selvatia.game.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.doodlemobile.gamecenter.api.ConnectAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.sword.ha.bubble.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/** No game server runs in the game's own tests: the session's request is refused on this machine. */
	static final String NO_SERVER = "http://127.0.0.1:9/";

	@Test
	public void splashWithNoAdOpensTheMenuAndALaterResumeGoesStraightOn() {
		ConnectAPI.URL_PRE = NO_SERVER;
		ActivityController<SplashMe> splash = Robolectric.buildActivity(SplashMe.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(0, main.screenState);
		int[] buttons = { R.id.btn_classic, R.id.btn_time_limit, R.id.btn_push_column, R.id.btn_high_score,
				R.id.btn_leader_board, R.id.btn_sound_status };
		for (int id : buttons) {
			assertTrue(main.findViewById(id).isShown());
		}
		assertEquals(View.GONE, main.findViewById(R.id.btn_continuious).getVisibility());

		// isFirst was cleared when the ad was asked for, so the next resume hands on without an ad.
		splash.pause().resume();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
