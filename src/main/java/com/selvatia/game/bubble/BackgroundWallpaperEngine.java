/*
 * Live wallpaper engine that paints one background image, scaled to the surface, and repaints it
 * every 50 ms while visible. onSurfaceChanged decodes and scales the bitmap, draw paints it and
 * reposts drawRunnable on the wallpaper's handler, and the visibility, surface-destroyed and
 * destroy callbacks end that loop by clearing visible or removing the pending runnable.
 */
package com.selvatia.game.bubble;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.sword.ha.bubble.R;

@SuppressWarnings("all")
final class BackgroundWallpaperEngine extends WallpaperService.Engine
{
	private final Runnable drawRunnable;
	private CubeWallpaper1 wallpaper;
	private Bitmap background;
	private int height;
	private int width;
	private boolean visible;
	
	BackgroundWallpaperEngine(CubeWallpaper1 wallpaper)
	{
		// Engine is an inner class of WallpaperService, so this qualified super call makes the
		// given service its enclosing instance.
		wallpaper.super();
		
		this.drawRunnable = new CallbackRunnable(this);
		this.wallpaper    = wallpaper;
	}

	final void draw()
	{
		Canvas canvas = null;
		SurfaceHolder surfaceHolder = this.getSurfaceHolder();
		
		try
		{
			canvas = surfaceHolder.lockCanvas();
			
			if (canvas != null)
			{
				canvas.drawBitmap(this.background, 0, 0, null);
			}
		}
        finally
        {
            // Unlocking in finally posts the frame and releases the surface even when drawBitmap
            // throws.
            if (canvas != null)
            {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
	    }
		        
		// Removing first leaves a single pending redraw, so calling draw again does not stack a
		// second loop.
		this.wallpaper.handler.removeCallbacks(this.drawRunnable);
		
		if (this.visible)
		{
			this.wallpaper.handler.postDelayed(this.drawRunnable, 50L);
		}
	}

	@Override
	public final void onCreate(SurfaceHolder holder)
	{
		super.onCreate(holder);
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		this.wallpaper.handler.removeCallbacks(this.drawRunnable);
	}

	@Override
	public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		super.onSurfaceChanged(holder, format, width, height);
		this.width  = width;
		this.height = height;

		if (this.background != null && !this.background.isRecycled())
        {
			this.background.recycle();
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
        options.inScaled = true;
		Bitmap bitmap = BitmapFactory.decodeResource(this.wallpaper.getResources(), R.drawable.background, options);
		// Scaled to exactly the surface size and drawn at 0,0. A 1080x1920 surface, for example,
		// gets a 1080x1920 bitmap. At the image's own size the decoded bitmap itself comes back
		// and is kept.
		this.background = Bitmap.createScaledBitmap(bitmap, width, height, true);
		// createScaledBitmap can hand back its source, and recycling it then would destroy the
		// bitmap just stored.
		if (bitmap != this.background) bitmap.recycle();
	}

	@Override
	public final void onSurfaceCreated(SurfaceHolder holder)
	{
		super.onSurfaceCreated(holder);
	}

	@Override
	public final void onSurfaceDestroyed(SurfaceHolder holder)
	{
		super.onSurfaceDestroyed(holder);
		// Clearing visible keeps a draw already under way from reposting onto a surface that is
		// gone.
		this.visible = false;
		this.wallpaper.handler.removeCallbacks(this.drawRunnable);
	}

	@Override
	public final void onVisibilityChanged(boolean visible)
	{
		this.visible = visible;
		
		if (this.visible)
		{
			this.draw();
		}
		else
		{
			this.wallpaper.handler.removeCallbacks(this.drawRunnable);
		}
	}
}
