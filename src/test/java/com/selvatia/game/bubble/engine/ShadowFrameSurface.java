/*
 * Replaces every SurfaceView's holder so the game view draws into one shared static bitmap, frame,
 * and only when called on the main thread. Tests call create once to go through surfaceCreated and
 * surfaceChanged at a chosen size. They then call frames to advance the main looper and draw one
 * frame at a time. controller and effects hand the view's fields to tests outside this package.
 */
package com.selvatia.game.bubble.engine;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test stand-in for the system's surface: a SurfaceView's canvas draws into {@link #frame}, and only
 * on the main thread, so the tests step the game loop (GameLoop's own thread finds no canvas and idles).
 */
@Implements(SurfaceView.class)
public class ShadowFrameSurface extends ShadowSurfaceView {
	/**
	 * Shared by every view. It is null until create runs, and while it is null lockCanvas returns
	 * null.
	 */
	public static Bitmap frame;
	private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			return frame != null && Looper.myLooper() == Looper.getMainLooper() ? new Canvas(frame) : null;
		}
	};

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** What the system does when the game view's surface first appears at w x h. */
	public static void create(GameView view, int w, int h) {
		// A view that already has cellRects returns early and keeps the first frame bitmap and
		// size. play relies on this when a test calls it twice on one activity.
		if (view.cellRects != null)
			return;
		frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// surfaceCreated comes before surfaceChanged, the order the system uses.
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, w, h);
	}

	/** n frames of the game loop, 20 ms apart, with the main looper's messages in between. */
	public static void frames(GameView view, int n) {
		for (int i = 0; i < n; i++) {
			// 20 ms of main-looper time passes before each drawFrame, so posted work and timers
			// run between frames. The final idle runs what the last frame posted without moving
			// the clock.
			ShadowLooper.idleMainLooper(20, MILLISECONDS);
			GameView.drawFrame(view);
		}
		ShadowLooper.idleMainLooper();
	}

	public static GameController controller(GameView view) {
		return view.controller;
	}

	public static ParticleSystem effects(GameView view) {
		return view.effectLayer;
	}
}
