/*
 * Wallpaper service that gives each new engine a BackgroundWallpaperEngine built on this service;
 * handler is bound to the thread creating the service.
 */
package com.selvatia.game.bubble;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;

/**
 * Live wallpaper showing the game background; its engine posts redraws on handler.
 */
public class CubeWallpaper1 extends WallpaperService {
	final Handler handler = new Handler();

	@Override
	public Engine onCreateEngine() {
		return new BackgroundWallpaperEngine(this);
	}
}
