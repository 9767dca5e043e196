/*
 * Base class that gives every test a new GameServer on its own URL, points ConnectAPI and
 * DataCenter at it and resets the settings singleton before anything else runs. Subclasses sync
 * with the app's AsyncTasks through waitFor and drainTasks, read toasts with toast() and create
 * accounts with player(). stopServer always drains queued tasks before closing the server.
 * tearDown stops the server only if the test did not already stop it.
 */
package com.doodlemobile.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.ChangeUserName;
import com.doodlemobile.gamecenter.api.ConnectAPI;
import com.doodlemobile.gamecenter.model.DataCenter;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import server.GameServer;

/**
 * Base of the game-center tests: each test gets its own game-server stand-in on a free port, with
 * the app pointed at it, and helpers that wait for the app's background work.
 */
public abstract class WithGameServer {
	/**
	 * Passed to onStartSession for every registered player.
	 */
	static final String APP_ID = "YOUR_DOODLEMOBILE_APP_ID";
	GameServer server;
	Application app;

	@Before
	public void startServer() throws Exception {
		// the settings singleton outlives a test's application: start each test from none
		ReflectionHelpers.setStaticField(DoodleMobileSettings.class, "instance", null);
		app = RuntimeEnvironment.getApplication();
		DoodleMobileSettings.getInstance(app);
		server = new GameServer();
		// start() returns the URL prefix. URL_PRE and the game list URL are static fields that
		// live across tests, so they are set again for each test.
		ConnectAPI.URL_PRE = server.start();
		DataCenter.mAllGameListUrl = ConnectAPI.URL_PRE + GameServer.ALL_GAMES;
	}

	@After
	public void tearDown() throws Exception {
		// server is null when the test already stopped it, so it is not stopped twice.
		if (server != null)
			stopServer();
	}

	/** Stops the server once queued requests are done: one cut off would hold the AsyncTask queue. */
	void stopServer() throws InterruptedException {
		drainTasks();
		server.stop();
		// Setting server to null tells tearDown the server is already stopped.
		server = null;
	}

	/** Idles the main looper until done holds (20 s at most), while background tasks talk to the server. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		// The condition is checked once more after the loop, so one that became true at the 20000
		// ms deadline still passes.
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Waits until the AsyncTasks queued so far have run and the main looper has handled their results. */
	static void drainTasks() throws InterruptedException {
		final boolean[] drained = { false };
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this marker runs only after every
		// task queued before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> drained[0] = true);
		waitFor(() -> drained[0]);
		// The last idle runs the main-looper messages those tasks posted, such as their
		// onPostExecute results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean toast(String text) {
		// Only the newest toast is compared, so a toast that a later one replaced no longer
		// matches.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Registers a player on a device of this wifi mac (the server tells devices apart by it) as a
	 * calling game does, named nickname, with a score if score > 0; returns the player's user id.
	 */
	String player(String mac, String nickname, int score) throws InterruptedException {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress(mac);
		// The session reads the device's mac from the wifi connection info, so this choice decides
		// which account the server matches.
		shadowOf((WifiManager) app.getSystemService(Activity.WIFI_SERVICE)).setConnectionInfo(info);
		// Clearing both ids makes onStartSession register again, and lets the wait below see the
		// new id arrive; a Facebook link from an earlier player cannot carry over.
		GameCenterPrefences.setUserID(null);
		GameCenterPrefences.setFacebookID(null);
		DoodleMobile.onStartSession(app, APP_ID);
		waitFor(() -> GameCenterPrefences.getUserID() != null);
		// Client.connect runs the rename on this thread and returns its code, so no waiting is
		// needed.
		assertEquals(APICode.SUCCESS, Client.connect(app, new ChangeUserName(app, nickname)));
		if (score > 0) {
			final boolean[] done = { false };
			ScoreSubmit submit = new ScoreSubmit();
			submit.setOnSubmitScoreListener(new ScoreSubmit.onSubmitScoreListener() {
				public void onSuccess() {
					done[0] = true;
				}

				public void onFailed(int errno) {
				}
			});
			// A failed submit never sets done, so the wait below times out and fails the test.
			submit.submit(app, score);
			waitFor(() -> done[0]);
		}
		return GameCenterPrefences.getUserID();
	}
}
