/*
 * Plays each menu mode of the game end to end under Robolectric. The tests drive MainActivity
 * through real touch and key events and step the game loop one frame at a time through
 * ShadowFrameSurface. The helpers read and rewrite the static board kept in BubbleApplication
 * (grid, score, gameMode, tapsLeft and the button rectangles). Each test therefore relies on setUp
 * building a fresh activity and on play bringing the board to rest before anything is checked. A
 * typical test starts a mode, paints a known board, taps cells or button areas, calls settle, and
 * then compares colours() snapshots, scores and screenState.
 */
package com.selvatia.game.bubble;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvatia.game.bubble.engine.GameView;
import com.selvatia.game.bubble.engine.ShadowFrameSurface;
import com.selvatia.game.bubble.engine.render.Sprite;
import com.selvatia.game.bubble.media.BitmapCache;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.sword.ha.bubble.R;

/** The game's jobs from the menu (issue 3), one test each, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameSurface.class)
public class GameJobsTest {
	/**
	 * Kept so that tests can pause, stop, restart or recreate the same activity.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity a;

	@Before
	public void setUp() {
		// Runs before the activity is built, so the activity already finds no network.
		LaunchTest.offline();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		a = controller.get();
	}

	// ---- helpers: touches, frames, the board ----

	static void touch(View v, int action, float x, float y) {
		// Uses event time 0 and meta state 0. The event is recycled after dispatch because obtain
		// hands it out from a pool.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	static void press(View v) {
		// A down and an up at 1,1 make a click on an ordinary button. Idling the looper afterwards
		// runs the work the click posted.
		touch(v, MotionEvent.ACTION_DOWN, 1, 1);
		touch(v, MotionEvent.ACTION_UP, 1, 1);
		ShadowLooper.idleMainLooper();
	}

	View view(int id) {
		return a.findViewById(id);
	}

	/** Starts a mode from its menu button; the surface appears and the balls drop in. */
	GameView play(int buttonId) {
		press(view(buttonId));
		assertEquals(1, a.screenState);
		// The surface is created only after the menu button has switched to screen 1, at a 480x800
		// phone size. A second play on the same activity keeps the first surface.
		ShadowFrameSurface.create(a.gameView, 480, 800);
		settle();
		// Level must be 2 once the board rests, the same condition still() checks.
		assertEquals(2, BubbleApplication.level);
		return a.gameView;
	}

	/** A finger on the game view at x, y: down, a frame, up, a frame. */
	void tap(float x, float y) {
		touch(a.gameView, MotionEvent.ACTION_DOWN, x, y);
		// Gives the game loop one frame with the finger down before the release arrives.
		ShadowFrameSurface.frames(a.gameView, 1);
		touch(a.gameView, MotionEvent.ACTION_UP, x, y);
		ShadowFrameSurface.frames(a.gameView, 1);
	}

	void tapCell(int[] cell) {
		// getCellRect takes the row and then the column, matching grid[row][col] and the {i, j}
		// cells that pair() returns.
		android.graphics.Rect r = a.gameView.getCellRect(cell[0], cell[1]);
		tap(r.exactCenterX(), r.exactCenterY());
	}

	void tapArea(RectF r) {
		tap(r.centerX(), r.centerY());
	}

	/** Runs frames until every ball rests and no removal is pending. */
	void settle() {
		// Capped at 400 frames, which is 8 s of looper time at 20 ms each. A board that never
		// rests therefore fails the assert instead of hanging.
		for (int i = 0; i < 400 && !still(); i++)
			ShadowFrameSurface.frames(a.gameView, 1);
		assertTrue("board never came to rest", still());
	}

	static boolean still() {
		// The board is not still while level is not 2 or a moves check is pending. Otherwise every
		// sprite must have state 4 and must not be sliding. Null cells are gaps and are skipped.
		if (BubbleApplication.level != 2 || BubbleApplication.movesCheckPending)
			return false;
		for (Sprite[] row : BubbleApplication.grid)
			for (Sprite s : row)
				if (s != null && (s.state != 4 || s.sliding))
					return false;
		return true;
	}

	static int[][] colours() {
		Sprite[][] g = BubbleApplication.grid;
		// Assumes a rectangular grid with at least one row. Empty cells become 0, so colour 0
		// means no ball here and in balls() and pair().
		int[][] c = new int[g.length][g[0].length];
		for (int i = 0; i < g.length; i++)
			for (int j = 0; j < g[0].length; j++)
				c[i][j] = g[i][j] == null ? 0 : g[i][j].color;
		return c;
	}

	static int balls() {
		int n = 0;
		for (int[] row : colours())
			for (int c : row)
				n += c == 0 ? 0 : 1;
		return n;
	}

	/** A ball with a same-colour neighbour to its right or below, or null. */
	static int[] pair() {
		// Scans row by row, left to right, and returns the first ball whose right or lower
		// neighbour has the same colour. Repeated calls on an unchanged board return the same
		// cell. Checking only right and below still finds every adjacent pair.
		int[][] c = colours();
		for (int i = 0; i < c.length; i++)
			for (int j = 0; j < c[0].length; j++)
				if (c[i][j] != 0 && ((j + 1 < c[0].length && c[i][j + 1] == c[i][j]) || (i + 1 < c.length && c[i + 1][j] == c[i][j])))
					return new int[] { i, j };
		return null;
	}

	static void paint(int row, int col, int colour) {
		// Colour and bitmap change together, so the drawn ball matches the colour the game reads.
		// The cell must hold a sprite, because a null cell throws here.
		Sprite s = BubbleApplication.grid[row][col];
		s.color = colour;
		s.bitmap = BitmapCache.getBallBitmap(colour);
	}

	/** A board with no two same-colour neighbours except the vertical pair at the top of column col. */
	static void lastPair(int col) {
		// (i + j) % 2 + 1 lays a checkerboard of 1 and 2, for example (0,0)=1, (0,1)=2, (1,1)=1,
		// so no neighbours match. Rows 0 and 1 of column col then become 3, which makes them the
		// only group, of two balls.
		Sprite[][] g = BubbleApplication.grid;
		for (int i = 0; i < g.length; i++)
			for (int j = 0; j < g[0].length; j++)
				paint(i, j, (i + j) % 2 + 1);
		paint(0, col, 3);
		paint(1, col, 3);
	}

	/**
	 * Points the tests expect for removing a group of n balls. For example, n=2 gives 8+8+3=19 and
	 * n=3 gives 27+18+3=48.
	 */
	static int score(int n) {
		return n * n * n + 2 * n * n + 3;
	}

	static List particles(GameView v) {
		// Read by reflection. Its size serves as the count of floating scores on screen.
		return ReflectionHelpers.getField(ShadowFrameSurface.effects(v), "particles");
	}

	boolean paused() {
		return ReflectionHelpers.getField(a.gameView, "paused");
	}

	GamePreferences prefs() {
		return new GamePreferences(a);
	}

	// ---- the jobs ----

	@Test
	public void job1_classicGameRemovesGroupsUntilNoMoveIsLeft() throws Exception {
		GameView v = play(R.id.btn_classic);
		assertEquals(0, BubbleApplication.gameMode);
		int full = balls();
		// The game starts with every cell filled.
		assertEquals(BubbleApplication.grid.length * BubbleApplication.grid[0].length, full);
		Set<Integer> seen = new HashSet<Integer>();
		for (int[] row : colours())
			for (int c : row)
				seen.add(c);
		// Classic uses exactly colours 1 to 4. Since 0 is absent from the set, no cell is empty.
		assertEquals(Set.of(1, 2, 3, 4), seen);

		tapCell(pair());
		// Three frames after the tap, exactly one floating score is showing.
		ShadowFrameSurface.frames(v, 3);
		assertEquals(1, particles(v).size());
		Screens.write(ShadowFrameSurface.frame, "board-score");
		settle();
		// n is the number of balls the tap removed, which is at least the tapped pair.
		int n = full - balls();
		assertTrue(n >= 2);
		assertEquals(score(n), BubbleApplication.score);
		// 40 more frames, 800 ms of looper time, are enough for the floating score to disappear.
		ShadowFrameSurface.frames(v, 40);
		assertEquals("floating score faded", 0, particles(v).size());

		// Plays the first pair every time until none is left. The cap of 200 moves keeps a stuck
		// game from looping forever.
		for (int moves = 0; pair() != null && moves < 200; moves++) {
			tapCell(pair());
			settle();
			// balls rest on the bottom, and emptied columns gather at the left
			int[][] c = colours();
			boolean filled = false;
			// Filled turns true at the first column, scanning left to right, whose bottom cell
			// holds a ball. Any empty column after that fails. Within a column, a ball directly
			// above an empty cell also fails.
			for (int j = 0; j < c[0].length; j++) {
				boolean empty = c[c.length - 1][j] == 0;
				assertFalse("empty column right of a full one", empty && filled);
				filled |= !empty;
				for (int i = 1; i < c.length; i++)
					assertFalse("hole under a ball", c[i - 1][j] != 0 && c[i][j] == 0);
			}
		}
		// With no pair left, the next 40 frames must bring up the game-over screen, state 2.
		assertNull(pair());
		ShadowFrameSurface.frames(v, 40);
		assertEquals(2, a.screenState);
		assertEquals(View.VISIBLE, view(R.id.dialog).getVisibility());
		// Back from game over returns to the menu, where continue must stay hidden.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("a finished game cannot be continued", View.GONE, view(R.id.btn_continuious).getVisibility());
	}

	@Test
	public void job2_tapLimitCountsDownKeepsTheBoardFullAndEndsAtZero() {
		GameView v = play(R.id.btn_time_limit);
		assertEquals(1, BubbleApplication.gameMode);
		// Tap-limit mode starts with 50 taps.
		assertEquals(50, BubbleApplication.tapsLeft);
		int full = balls();
		tapCell(pair());
		settle();
		assertEquals(49, BubbleApplication.tapsLeft);
		// Removed balls are replaced, so the number of balls does not change.
		assertEquals(full, balls());
		tapArea(BubbleApplication.undoButtonRect);
		assertEquals("undo gives a count back", 50, BubbleApplication.tapsLeft);

		// Forcing one tap left makes the next removal the last one, which ends the game.
		BubbleApplication.tapsLeft = 1;
		tapCell(pair());
		ShadowFrameSurface.frames(v, 2);
		assertEquals(0, BubbleApplication.tapsLeft);
		assertEquals(2, a.screenState);
	}

	@Test
	public void job3_pushColumnRefillsEmptiedColumnsAtTheLeft() {
		play(R.id.btn_push_column);
		assertEquals(2, BubbleApplication.gameMode);
		int rows = BubbleApplication.grid.length;
		int[][] before = colours();
		// Column 3 becomes all colour 1, and every colour-1 cell beside it in columns 2 and 4 is
		// repainted 2. The group is then exactly column 3, one ball per row.
		for (int i = 0; i < rows; i++) {
			paint(i, 3, 1);
			for (int j : new int[] { 2, 4 })
				if (before[i][j] == 1)
					paint(i, j, 2);
		}
		before = colours();
		// Tapping row 0 of column 3 removes rows balls, which should score score(rows).
		tapCell(new int[] { 0, 3 });
		settle();
		assertEquals(score(rows), BubbleApplication.score);
		int[][] after = colours();
		assertEquals("board full again", rows * after[0].length, balls());
		// Column 2 moves right into the emptied column 3, and column 4 stays where it was.
		for (int i = 0; i < rows; i++) {
			assertEquals("column 2 slid into 3", before[i][2], after[i][3]);
			assertEquals(before[i][4], after[i][4]);
		}
	}

	@Test
	public void job4_continueBringsBackTheSameBoardAndScore() {
		// Continue is hidden before any game exists.
		assertEquals(View.GONE, view(R.id.btn_continuious).getVisibility());
		play(R.id.btn_classic);
		tapCell(pair());
		settle();
		int[][] board = colours();
		int score = BubbleApplication.score;
		// The menu area returns to screen 0 while the game is kept.
		tapArea(BubbleApplication.menuButtonRect);
		assertEquals(0, a.screenState);
		// leaving the app and coming back: Android hides a stopped activity's window and shows it after resume
		View decor = a.getWindow().getDecorView();
		controller.pause().stop();
		decor.setVisibility(View.INVISIBLE);
		controller.restart().start().resume();
		// Paused must hold both after resume and once the window shows again, so the game never
		// runs behind the menu.
		assertTrue("game waits behind the menu after resume", paused());
		decor.setVisibility(View.VISIBLE);
		assertTrue("game waits behind the menu once the window shows", paused());
		View cont = view(R.id.btn_continuious);
		assertEquals(View.VISIBLE, cont.getVisibility());
		press(cont);
		assertEquals(1, a.screenState);
		assertFalse(paused());
		ShadowFrameSurface.frames(a.gameView, 5);
		// After five frames the board and score must be the ones left when the menu was opened.
		assertArrayEquals(board, colours());
		assertEquals(score, BubbleApplication.score);
	}

	@Test
	public void job5_undoRestoresBoardAndScoreAndDoesNothingWhenEmpty() {
		play(R.id.btn_classic);
		int[][] board = colours();
		tapCell(pair());
		settle();
		assertTrue(BubbleApplication.score > 0);
		tapArea(BubbleApplication.undoButtonRect);
		ShadowFrameSurface.frames(a.gameView, 2);
		assertArrayEquals(board, colours());
		// Undo brings back the board from before the tap, and the score returns to 0.
		assertEquals(0, BubbleApplication.score);
		// A second undo, with nothing left to undo, changes nothing.
		tapArea(BubbleApplication.undoButtonRect);
		ShadowFrameSurface.frames(a.gameView, 2);
		assertArrayEquals(board, colours());
		assertEquals(0, BubbleApplication.score);

		// undo at once, while the removed balls still grow or shrink
		tapCell(pair());
		// No frames run between the tap and the undo, so the undo lands while the removal is still
		// animating.
		tapArea(BubbleApplication.undoButtonRect);
		settle();
		assertArrayEquals(board, colours());
	}

	@Test
	public void job6_longPressPreviewsTheGroupAndReleaseClearsIt() throws Exception {
		GameView v = play(R.id.btn_classic);
		int[][] board = colours();
		int[] cell = pair();
		android.graphics.Rect r = v.getCellRect(cell[0], cell[1]);
		// Only a down and no up, so the finger stays on the ball.
		touch(v, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY());
		// 30 frames, 600 ms of looper time, with the finger held down.
		ShadowFrameSurface.frames(v, 30);
		assertTrue(ShadowFrameSurface.effects(v).active);
		assertTrue(ShadowFrameSurface.controller(v).isMarked(cell[0], cell[1]));
		Object cursor = ReflectionHelpers.getField(ShadowFrameSurface.effects(v), "cursor");
		// markGroup returns the group's size n, and the preview cursor must show score(n).
		int n = ShadowFrameSurface.controller(v).markGroup(cell[0], cell[1]);
		assertEquals(score(n), (int) (Integer) ReflectionHelpers.getField(cursor, "value"));
		Screens.write(ShadowFrameSurface.frame, "board");

		// Releasing after a long press removes nothing: the preview ends, and the board and score
		// stay as they were.
		touch(v, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY());
		ShadowFrameSurface.frames(v, 3);
		assertFalse(ShadowFrameSurface.effects(v).active);
		settle();
		assertArrayEquals(board, colours());
		assertEquals(0, BubbleApplication.score);
	}

	@Test
	public void job7_menuAreaAndBackKey() throws Exception {
		play(R.id.btn_classic);
		// The menu area leaves the game and hides the game view.
		tapArea(BubbleApplication.menuButtonRect);
		assertEquals(0, a.screenState);
		assertEquals(View.GONE, view(R.id.game_view).getVisibility());

		play(R.id.btn_classic);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, a.screenState);

		// postGameOver goes through the main looper, so the state changes only after idling.
		a.postGameOver();
		ShadowLooper.idleMainLooper();
		assertEquals(2, a.screenState);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, a.screenState);

		press(view(R.id.btn_high_score));
		assertEquals(3, a.screenState);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, a.screenState);
		assertFalse(a.isFinishing());
		// Back on the menu finishes the activity.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		// The render thread is fetched before destroy. Joining it for up to one second checks that
		// destroying the activity ends it.
		Thread loop = ReflectionHelpers.getField(a.gameView, "renderThread");
		controller.pause().stop().destroy();
		loop.join(1000);
		assertFalse("game loop ends with its view", loop.isAlive());
	}

	@Test
	public void job8_gameOverDialogKeepsTheBestPerModeAndOffersPlayAgainAndHighScore() throws Exception {
		// Classic best is 10 and tap-limit best is 500 beforehand. lastPair(5) leaves a single
		// two-ball group, so the game scores score(2)=19 and then has no move left.
		prefs().setHighScore(10);
		prefs().setTimeLimit(500);
		GameView v = play(R.id.btn_classic);
		lastPair(5);
		tapCell(new int[] { 0, 5 });
		settle();
		ShadowFrameSurface.frames(v, 40);
		assertEquals(2, a.screenState);
		String shown = ((TextView) view(R.id.dialog_score)).getText() + " / "
				+ ((TextView) view(R.id.dialog_high_score)).getText();
		// Both texts must end in 19, with no other digits before it: the score and the new classic
		// best.
		assertTrue(shown, shown.matches("\\D*19 / \\D*19"));
		assertEquals(19, prefs().getHighScore());
		assertEquals(500, prefs().getTimeLimit());
		// A down alone shows the halo; the up that follows starts a new classic game.
		touch(view(R.id.btn_play_again), MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals(View.VISIBLE, view(R.id.dialog_halo).getVisibility());
		Screens.save(a, "dialog");

		touch(view(R.id.btn_play_again), MotionEvent.ACTION_UP, 1, 1);
		assertEquals(1, a.screenState);
		assertEquals(0, BubbleApplication.gameMode);
		assertEquals(0, BubbleApplication.score);

		a.postGameOver();
		ShadowLooper.idleMainLooper();
		press(view(R.id.dialog_btn_high_score));
		assertEquals(3, a.screenState);
	}

	@Test
	public void job9_highScoreScreenShowsTheThreeBestsAndBackReturns() throws Exception {
		prefs().setHighScore(1203);
		prefs().setTimeLimit(48);
		prefs().setPushColumn(19);
		press(view(R.id.btn_high_score));
		assertEquals(3, a.screenState);
		assertEquals("Classic : 1203", ((Button) view(R.id.highscore_classic)).getText().toString());
		assertEquals("Tap limit : 48", ((Button) view(R.id.highscore_time_limit)).getText().toString());
		assertEquals("Push column : 19", ((Button) view(R.id.highscore_push_column)).getText().toString());
		View back = view(R.id.btn_back_inset);
		// The inset's down shows btn_back, and its up returns to the menu.
		touch(back, MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals(View.VISIBLE, view(R.id.btn_back).getVisibility());
		Screens.save(a, "highscore");
		touch(back, MotionEvent.ACTION_UP, 1, 1);
		assertEquals(0, a.screenState);
	}

	@Test
	public void job10_soundToggleIsStoredShownAndFollowedByTheGame() {
		GameView v = play(R.id.btn_classic);
		tapArea(BubbleApplication.menuButtonRect);
		View sound = view(R.id.btn_sound_status);
		// getCreatedFromResId tells which drawable the sound button currently shows.
		assertEquals(R.drawable.button_sound_enabled, shadowOf(sound.getBackground()).getCreatedFromResId());
		press(sound);
		assertFalse(prefs().isSoundOn());
		assertEquals(R.drawable.button_sound_disabled, shadowOf(sound.getBackground()).getCreatedFromResId());

		// The SoundPool inside the view's sound player, reached by reflection, records which
		// resources were played.
		android.media.SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(v, "soundPlayer"), "soundPool");
		press(view(R.id.btn_continuious));
		// With sound off, a removal must play none of the five sounds.
		tapCell(pair());
		assertFalse(playedAny(pool));

		tapArea(BubbleApplication.menuButtonRect);
		press(view(R.id.btn_sound_status));
		assertTrue(prefs().isSoundOn());
		press(view(R.id.btn_continuious));
		// Settling first lets the previous removal finish before the next tap.
		settle();
		tapCell(pair());
		assertTrue(playedAny(pool));

		tapArea(BubbleApplication.menuButtonRect);
		press(view(R.id.btn_sound_status));
		// recreate builds a new activity, so a must be fetched again. The disabled icon must come
		// back from the stored setting.
		controller.recreate();
		a = controller.get();
		assertEquals(R.drawable.button_sound_disabled, shadowOf(view(R.id.btn_sound_status).getBackground()).getCreatedFromResId());
	}

	/**
	 * True if any of the game's five sound resources was played on this pool.
	 */
	static boolean playedAny(android.media.SoundPool pool) {
		for (int id : new int[] { R.raw.sound_a, R.raw.sound_b, R.raw.sound_c, R.raw.sound_d, R.raw.sound_e })
			if (shadowOf(pool).wasResourcePlayed(id))
				return true;
		return false;
	}

	// ---- rules the jobs rest on ----

	@Test
	public void singleBallIsNotRemoved() {
		play(R.id.btn_classic);
		// On the checkerboard, cell (6,6) has colour 1 and no colour-1 neighbour, so it forms no
		// group. The grid must have at least 7 rows and 7 columns.
		lastPair(5);
		int[][] board = colours();
		tapCell(new int[] { 6, 6 });
		settle();
		assertArrayEquals(board, colours());
		assertEquals(0, BubbleApplication.score);
		// A tap that removes nothing pushes no undo step.
		assertTrue(BubbleApplication.undoStack.isEmpty());
	}

	@Test
	public void bestScoreIsReplacedOnlyWhenStrictlyHigherAndOnlyForItsMode() {
		// An equal score of 120 leaves the stored 120, and 121 replaces it. The other modes' bests
		// stay 0 until gameMode 2 writes its own.
		prefs().setTimeLimit(120);
		BubbleApplication.gameMode = 1;
		BubbleApplication.score = 120;
		a.showGameOver();
		assertEquals(120, prefs().getTimeLimit());
		BubbleApplication.score = 121;
		a.showGameOver();
		assertEquals(121, prefs().getTimeLimit());
		assertTrue(((TextView) view(R.id.dialog_high_score)).getText().toString().endsWith("121"));
		assertEquals(0, prefs().getHighScore());
		assertEquals(0, prefs().getPushColumn());
		BubbleApplication.gameMode = 2;
		a.showGameOver();
		assertEquals(121, prefs().getPushColumn());
	}

	@Test
	public void menuButtonFiresOnlyWhenReleasedInsideIt() {
		play(R.id.btn_classic);
		RectF menu = BubbleApplication.menuButtonRect;
		// The finger goes down in the menu area, moves 100 pixels above it and is released there,
		// so the game must stay on screen 1.
		touch(a.gameView, MotionEvent.ACTION_DOWN, menu.centerX(), menu.centerY());
		ShadowFrameSurface.frames(a.gameView, 1);
		touch(a.gameView, MotionEvent.ACTION_MOVE, menu.centerX(), menu.top - 100);
		ShadowFrameSurface.frames(a.gameView, 1);
		touch(a.gameView, MotionEvent.ACTION_UP, menu.centerX(), menu.top - 100);
		ShadowFrameSurface.frames(a.gameView, 1);
		assertEquals(1, a.screenState);
	}

	@Test
	public void releasedButtonLeavesNoLongPressBehind() {
		GameView v = play(R.id.btn_classic);
		// The whole board is one colour, so a long press on any ball would find a group. A
		// released tap on the undo button must still leave no preview after 30 frames.
		for (int i = 0; i < BubbleApplication.grid.length; i++)
			for (int j = 0; j < BubbleApplication.grid[0].length; j++)
				paint(i, j, 1);
		tapArea(BubbleApplication.undoButtonRect);
		ShadowFrameSurface.frames(v, 30);
		assertFalse("no preview at the button", ShadowFrameSurface.effects(v).active);
	}

	@Test
	public void cancelledMenuTouchStartsNoGameAndHidesTheHalo() throws Exception {
		View classic = view(R.id.btn_classic);
		// Two downs in a row: classic's halo and the sound button's btn_sound both show.
		touch(classic, MotionEvent.ACTION_DOWN, 1, 1);
		touch(view(R.id.btn_sound_status), MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals(View.VISIBLE, view(R.id.button_halo).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.btn_sound).getVisibility());
		Screens.save(a, "menu");
		// A cancel instead of an up hides the halo and starts no game.
		touch(classic, MotionEvent.ACTION_CANCEL, 1, 1);
		assertEquals(View.INVISIBLE, view(R.id.button_halo).getVisibility());
		assertEquals(0, a.screenState);
	}

	@Test
	public void floatingNumbersFadeWithTheirPaint() {
		// A transparent 40x40 bitmap and paint alpha 40. Every pixel of the digit 8 drawn at 0,0,
		// inside the 24x34 area checked, must have alpha of at most 41, one step above the paint's
		// alpha.
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		android.graphics.Paint p = new android.graphics.Paint();
		p.setAlpha(40);
		com.selvatia.game.bubble.engine.render.NumberDrawer.drawNumber(8, 0, 0, new android.graphics.Canvas(b), p);
		int maxAlpha = 0;
		for (int x = 0; x < 24; x++)
			for (int y = 0; y < 34; y++)
				maxAlpha = Math.max(maxAlpha, b.getPixel(x, y) >>> 24);
		assertTrue("digit drawn", maxAlpha > 0);
		assertTrue("digit faded: " + maxAlpha, maxAlpha <= 41);
	}
}
