/*
 * Checks that the splash activity SplashMe hands on to MainActivity's menu when no ad is shown.
 * Two cases are covered: the network is off, or the ad callback arrives through onReceiveAd.
 * GameJobsTest shares offline() and calls it before building MainActivity.
 */
package com.selvatia.game.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.adwo.adsdk.FSAdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.sword.ha.bubble.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/** No game server runs in the game's own tests: the app finds no network and its session ends at once. */
	static void offline() {
		// The null network is set on the application's ConnectivityManager, so every later lookup
		// in the same test sees no active network.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void splashWithNoAdOpensTheMenuAndALaterResumeGoesStraightOn() {
		offline();
		ActivityController<SplashMe> splash = Robolectric.buildActivity(SplashMe.class).setup();
		// Idling runs whatever the splash posted, and that must include starting MainActivity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		// MainActivity is built from the intent the splash sent, as Android would build it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(0, main.screenState);
		int[] buttons = { R.id.btn_classic, R.id.btn_time_limit, R.id.btn_push_column, R.id.btn_high_score,
				R.id.btn_leader_board, R.id.btn_sound_status };
		// Every menu button is shown. Continue is gone because no game exists yet.
		for (int id : buttons) {
			assertTrue(main.findViewById(id).isShown());
		}
		assertEquals(View.GONE, main.findViewById(R.id.btn_continuious).getVisibility());

		// isFirst was cleared when the ad was asked for, so the next resume hands on without an ad.
		splash.pause().resume();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashWhoseAdCallbackBringsNoAdOpensTheMenu() {
		// Only created here, so the listener can be cleared before start and resume.
		ActivityController<SplashMe> splash = Robolectric.buildActivity(SplashMe.class).create();
		FSAdUtil.getInstance().setSplashAdListener(null); // the ad answers only through the call below
		splash.start().resume();
		// A null ad in the callback must still lead to the menu.
		splash.get().onReceiveAd(null);
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
