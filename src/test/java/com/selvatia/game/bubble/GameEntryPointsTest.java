/*
 * Checks the two ways into the game other than the launcher: the button on home-screen
 * LuncherWidget instances and the CubeWallpaper1 live wallpaper. Robolectric runs the tests with
 * native graphics. The nested ShadowEngine replaces the wallpaper engine's surface holder, so
 * every frame the engine locks lands in a bitmap the test can read, and each lock is counted.
 * ShadowEngine's fields are static and shared between the shadow and the test, so the test must
 * set surface and reset draws before it drives the engine.
 */
package com.selvatia.game.bubble;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.sword.ha.bubble.R;

/** The ways into the game besides the launcher: home-screen widget and live wallpaper (issue 3, jobs 13-14; LaunchTest has the splash). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GameEntryPointsTest.ShadowEngine.class)
public class GameEntryPointsTest {

	/** Test stand-in for the wallpaper's surface: a bitmap, counting the frames drawn on it. */
	@Implements(className = "android.service.wallpaper.WallpaperService$Engine")
	public static class ShadowEngine {
		/**
		 * Set by the test before the engine draws. Each lockCanvas wraps whichever bitmap is here
		 * at that moment, so replacing it sends later frames to the new bitmap.
		 */
		static Bitmap surface;
		/**
		 * Incremented on every lockCanvas, so it counts the frames the engine started to draw.
		 */
		static int draws;
		/**
		 * One holder is shared by every engine, and the test also passes it to onSurfaceChanged,
		 * so the engine both reports and draws through this same object.
		 */
		static final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				draws++;
				return new Canvas(surface);
			}
		};

		/**
		 * Robolectric calls this in place of Engine.getSurfaceHolder, so the engine under test
		 * never reaches a real surface.
		 */
		@Implementation
		public SurfaceHolder getSurfaceHolder() {
			return holder;
		}
	}

	@Test
	public void job13_widgetButtonsOpenTheGame() {
		AppWidgetManager m = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		int[] ids = shadowOf(m).createWidgets(LuncherWidget.class, R.layout.widget, 2);
		// a widget added later is updated alone; the earlier widgets' buttons must still work
		shadowOf(m).createWidget(LuncherWidget.class, R.layout.widget);
		// Each click must start one activity. getNextStartedActivity takes that intent off the
		// queue, so the next pass sees the intent from the next widget.
		for (int id : ids) {
			shadowOf(m).getViewFor(id).findViewById(R.id.btn).performClick();
			Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
			assertTrue(i.hasCategory(Intent.CATEGORY_LAUNCHER));
		}
	}

	/**
	 * Passes when argb is fully opaque and each colour channel is within 12 of the same channel in
	 * rgb. The shift walks blue (0), green (8) and red (16). For example, the red channel of
	 * 0x14285a is 20, so red values from 8 to 32 pass.
	 */
	static void assertNear(int rgb, int argb) {
		assertEquals(0xff, argb >>> 24);
		for (int shift = 0; shift < 24; shift += 8)
			assertEquals(Integer.toHexString(argb), (rgb >> shift) & 0xff, (argb >> shift) & 0xff, 12);
	}

	@Test
	public void job14_wallpaperDrawsTheScaledBackgroundWhileVisible() {
		// setupService creates the service and runs its onCreate before the engine is requested.
		CubeWallpaper1 service = Robolectric.setupService(CubeWallpaper1.class);
		WallpaperService.Engine e = service.onCreateEngine();
		ShadowEngine.surface = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
		ShadowEngine.draws = 0;
		// The bitmap matches the 120x200 reported here, so the pixels checked below are the
		// surface's real corners.
		e.onSurfaceChanged(ShadowEngine.holder, PixelFormat.RGBA_8888, 120, 200);
		e.onVisibilityChanged(true);
		// Turning visible draws one frame at once, before the looper has run.
		assertEquals(1, ShadowEngine.draws);
		// background.png (60x100, #14285a) is scaled to fill the whole 120x200 surface
		assertNear(0x14285a, ShadowEngine.surface.getPixel(0, 0));
		assertNear(0x14285a, ShadowEngine.surface.getPixel(119, 199));
		// 100 ms of main-looper time adds two more frames, for a total of 3.
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertEquals(3, ShadowEngine.draws);
		// Once hidden, 200 ms of looper time adds no frames, and the count stays at 3.
		e.onVisibilityChanged(false);
		ShadowLooper.idleMainLooper(200, MILLISECONDS);
		assertEquals(3, ShadowEngine.draws);
		// a surface of the image's own size, where scaling hands back the decoded bitmap itself
		ShadowEngine.surface = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
		e.onSurfaceChanged(ShadowEngine.holder, PixelFormat.RGBA_8888, 60, 100);
		// Becoming visible again draws once more, which brings draws to 4.
		e.onVisibilityChanged(true);
		assertNear(0x14285a, ShadowEngine.surface.getPixel(59, 99));
		// After onDestroy, another 200 ms adds nothing, so destroying the engine leaves no further
		// frame to run.
		e.onDestroy();
		ShadowLooper.idleMainLooper(200, MILLISECONDS);
		assertEquals(4, ShadowEngine.draws);
	}
}
