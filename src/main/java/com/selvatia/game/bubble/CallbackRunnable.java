/*
 * Wraps a BackgroundWallpaperEngine so that each run of this Runnable makes one call to its draw
 * method.
 */
package com.selvatia.game.bubble;

final class CallbackRunnable implements Runnable
{
	private BackgroundWallpaperEngine target;
	
	CallbackRunnable(BackgroundWallpaperEngine target)
	{
		this.target = target;
	}
	
	@Override
	public final void run()
	{
		this.target.draw();
	}
}
