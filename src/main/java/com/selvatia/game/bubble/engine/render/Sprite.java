package com.selvatia.game.bubble.engine.render;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 
 *         A sprite drawn from a bitmap, with a position, a velocity and
 *         its bounds.
 */
public final class Sprite {

	public RectF boundsF;
	public Rect bounds;

	public float posX;
	public float posY;
	public float velocityX;
	public float velocityY;

	public boolean visible;
	public int state;

	public int index;

	public int row;
	public int column;

	public Bitmap bitmap;

	/**
	 * bitmap must be non-null; position and boundsF copy clip, while bounds spans the whole bitmap
	 * from the origin, independent of clip.
	 */
	public Sprite(Rect clip, Bitmap bitmap) {
		posX = clip.left;
		posY = clip.top;
		this.bitmap = bitmap;
		bounds = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
		boundsF = new RectF();
		boundsF.set(clip);
		velocityX = 0f;
		velocityY = 0f;
	}

}
