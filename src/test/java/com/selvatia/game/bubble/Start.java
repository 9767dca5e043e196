/*
 * Runs the app from its launcher activity the way a device would, against a local GameServer, and
 * reports where it ends up. It first points the static ConnectAPI.URL_PRE and
 * DataCenter.mAllGameListUrl at the server. It then builds SplashMe and each activity started
 * after it in turn, waits for a session user id, prints the screen reached and saves its picture.
 */
package com.selvatia.game.bubble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.doodlemobile.gamecenter.api.ConnectAPI;
import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;

/**
 * The start command (`mvn -q test -Dtest=Start`): starts the game-server stand-in, launches the
 * launcher activity under Robolectric the way Android does, follows the activities it starts,
 * prints the screen reached and saves it as target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		GameServer server = new GameServer();
		String url = server.start();
		// Set before any activity is built, so the activities' requests use the local server's
		// address.
		ConnectAPI.URL_PRE = url;
		DataCenter.mAllGameListUrl = url + GameServer.ALL_GAMES;
		try {
			Activity activity = Robolectric.buildActivity(SplashMe.class).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			Intent next;
			// Each started intent is taken off the application's queue, and its target class is
			// built and set up. This repeats until nothing more is started, and activity is left
			// holding the last one reached.
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
						.setup().get();
				shadowOf(Looper.getMainLooper()).idle();
			}
			// The session that BaseActivity.onStart began runs on a background thread: wait for its answer.
			for (int i = 0; i < 100 && GameCenterPrefences.getUserID() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("Game server stand-in: " + url + ", session user id: " + GameCenterPrefences.getUserID());
			System.out.println("Screen reached: " + activity.getClass().getSimpleName()
					+ (activity instanceof MainActivity ? " (menu, screenState " + ((MainActivity) activity).screenState + ")" : ""));
			System.out.println("Picture: " + Screens.save(activity, "start").getAbsolutePath());
		} finally {
			// Stopped even when the run fails.
			server.stop();
		}
	}
}
