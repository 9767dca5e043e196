/*
 * Tests session registration, score submission and the leaderboard against the local server that
 * WithGameServer starts, mostly by driving MainActivity the way a player would. Buttons are
 * pressed with real touch events, and the tests then poll with waitFor for stored preferences,
 * toasts or list contents. Where the expected outcome has no visible sign, settle() lets
 * background work run for a fixed time instead. player() sets up the other accounts, and the one
 * registered last is the device's own user.
 */
package com.doodlemobile.gamecenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.selvatia.game.bubble.GamePreferences;
import com.selvatia.game.bubble.MainActivity;
import com.selvatia.game.bubble.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.sword.ha.bubble.R;

/** The game-server jobs (issue 4) against the stand-in server, started on a free port per test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerJobsTest extends WithGameServer {
	// ---- helpers ----

	/** Lets background tasks with nothing to show for it finish. */
	static void settle() throws InterruptedException {
		// Thirty rounds of 10 ms give background threads about 300 ms, and the main looper handles
		// whatever they post after each round.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void tap(View v) {
		// A down and an up at (1,1) go through touch dispatch, so listeners that react to touch
		// events fire as well; performClick would skip them.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	MainActivity menu() throws InterruptedException {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the reply stores the user id first and the nickname after it
		waitFor(() -> GameCenterPrefences.getNickname() != null);
		return a;
	}

	Intent nextStarted() {
		// The application's shadow records every activity started in the test; it returns null
		// when none is left, which the failure case relies on.
		return shadowOf(app).getNextStartedActivity();
	}

	// ---- the jobs ----

	@Test
	public void sessionRegistersTheDeviceAndFindsItAgain() throws Exception {
		// The first-open flag is set before any session and cleared by the first registration,
		// which also gives a default nickname of Player followed by the user id.
		assertTrue(GameCenterPrefences.getIsFirstOpen());
		menu();
		String id = GameCenterPrefences.getUserID();
		assertEquals("Player" + id, GameCenterPrefences.getNickname());
		assertFalse(GameCenterPrefences.getIsFirstOpen());

		// With the stored id cleared, a new session must get the same id back from the server,
		// which tells devices apart by their wifi mac.
		GameCenterPrefences.setUserID(null);
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> GameCenterPrefences.getUserID() != null);
		assertEquals(id, GameCenterPrefences.getUserID());
	}

	@Test
	public void submitScoreFromTheHighScoreScreen() throws Exception {
		// The high score is stored before the menu is built, so the high-score screen submits
		// 1234.
		new GamePreferences(app).setHighScore(1234);
		MainActivity a = menu();
		tap(a.findViewById(R.id.btn_high_score));
		tap(a.findViewById(R.id.highscore_submit_score));
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing()); // the task's answer waits for the main looper
		waitFor(() -> toast("submit score success"));
		// The progress dialog is closed once the answer has been handled.
		assertFalse(progress.isShowing());
		// After a success, the game center opens on the leaderboard scene.
		Intent open = nextStarted();
		assertEquals(GameCenterActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("com.doodlemobile.gamecenter.LeaderBoardActivity", open.getStringExtra("classname"));
		assertEquals(1234, GameCenterPrefences.getMeThisScore());

		// A submit with no server raises the failure toast, closes the dialog and starts no
		// activity.
		stopServer();
		tap(a.findViewById(R.id.highscore_submit_score));
		waitFor(() -> toast("submit score failed"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(nextStarted());
	}

	@Test
	public void scoreSubmitTellsTheCallingGame() throws Exception {
		// Registering first gives the device a user id, so the submission below fails only on the
		// network.
		player("02:00:00:00:00:01", "Ann", 40);

		stopServer();
		final List<Integer> failures = new ArrayList<Integer>();
		ScoreSubmit submit = new ScoreSubmit();
		submit.setOnSubmitScoreListener(new ScoreSubmit.onSubmitScoreListener() {
			public void onSuccess() {
				fail("no server, no success");
			}

			public void onFailed(int errno) {
				failures.add(errno);
			}
		});
		// With a listener set, the failure goes to the listener exactly once, with
		// NETWORK_UNREACHABLE as its code.
		submit.submit(app, 50);
		waitFor(() -> failures.size() == 1);
		assertEquals(APICode.NETWORK_UNREACHABLE, failures.get(0).intValue());

		// With no listener set, the same failure is shown as a toast.
		new ScoreSubmit().submit(app, 60);
		waitFor(() -> toast("Submit Score Failed(Not Available Network)"));
	}

	@Test
	public void leaderBoardButtonOpensProfileFirstThenLeaderBoard() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network the session does not finish; settle gives it time to try, and the
		// first-open flag stays set.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		assertTrue(GameCenterPrefences.getIsFirstOpen());
		// While the flag is set, the leaderboard button opens the profile instead of the
		// leaderboard.
		tap(a.findViewById(R.id.btn_leader_board));
		Intent first = nextStarted();
		assertEquals("com.doodlemobile.gamecenter.ProfileActivity", first.getStringExtra("classname"));

		// With the network restored, the profile's own load registers the user and clears the
		// flag.
		shadowOf(cm).setActiveNetworkInfo(network);
		GameCenterActivity profile = Robolectric.buildActivity(GameCenterActivity.class, first).setup().get();
		assertEquals(View.VISIBLE, profile.profileView.getVisibility());
		waitFor(() -> !GameCenterPrefences.getIsFirstOpen());
		waitFor(() -> ((TextView) profile.findViewById(R.id.username_text)).getText().toString()
				.equals(GameCenterPrefences.getNickname()));

		// Once the flag is cleared, the same button opens the leaderboard scene, with the profile
		// hidden.
		tap(a.findViewById(R.id.btn_leader_board));
		Intent later = nextStarted();
		assertEquals("com.doodlemobile.gamecenter.LeaderBoardActivity", later.getStringExtra("classname"));
		GameCenterActivity center = Robolectric.buildActivity(GameCenterActivity.class, later).setup().get();
		assertEquals(View.VISIBLE, center.findViewById(R.id.leaderboard_top).getVisibility());
		assertEquals(View.GONE, center.profileView.getVisibility());
	}

	@Test
	public void leaderBoardRanksPlayersAndOpensAnotherPlayersPage() throws Exception {
		player("02:00:00:00:00:0b", "Bob", 300);
		// The id is read right away because the next player() call replaces the stored user id.
		String bob = GameCenterPrefences.getUserID();
		// The lower-scoring player is registered last, so it is the device's user and ranks
		// second.
		player("02:00:00:00:00:0a", "Alice", 200);

		Intent intent = new Intent(app, GameCenterActivity.class).putExtra("classname",
				"com.doodlemobile.gamecenter.LeaderBoardActivity");
		GameCenterActivity center = Robolectric.buildActivity(GameCenterActivity.class, intent).setup().get();
		ListView top = (ListView) center.findViewById(R.id.leaderboard_top);
		ListView me = (ListView) center.findViewById(R.id.leaderboard_me);
		waitFor(() -> top.getAdapter() != null && top.getAdapter().getCount() == 2);
		int mine = app.getResources().getColor(R.color.dm_me);
		String[][] rows = { { "1. Bob", "300" }, { "2. Alice", "200" } };
		for (int i = 0; i < 2; i++) {
			View row = top.getAdapter().getView(i, null, top);
			assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.leaderboarder_nickname)).getText().toString());
			assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.leaderboarder_score)).getText().toString());
			int colour = ((ColorDrawable) row.findViewById(R.id.leaderboarder_item).getBackground()).getColor();
			// Only row 1, the device's own entry, gets the dm_me background colour.
			assertEquals(i == 1, colour == mine);
		}
		// The lower list holds just the device user's row, and the rank label shows its place.
		assertEquals(1, me.getAdapter().getCount());
		View myRow = me.getAdapter().getView(0, null, me);
		assertEquals("2. Alice", ((TextView) myRow.findViewById(R.id.leaderboarder_nickname)).getText().toString());
		assertEquals("Rank: 2", ((TextView) center.findViewById(R.id.myscore_rank)).getText().toString());
		Screens.save(center, "leaderboard");

		// Clicking the leader's row opens that player's page. Add friend is offered because the
		// two players are not friends.
		top.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, center.userView.getVisibility());
		assertEquals(bob, center.userView.userId);
		waitFor(() -> center.userView.user != null);
		assertEquals("Bob", center.userView.user.getUsername());
		assertEquals(View.VISIBLE, center.findViewById(R.id.add_friend_warp).getVisibility());
	}
}
