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

	public RectF dstRect;
	public Rect srcRect;

	public float x;
	public float y;
	public float velocityX;
	public float velocityY;

	/** true while the sprite slides right into its new column */
	public boolean sliding;
	public int state;

	/** ball colour 1..4 */
	public int color;

	public int row;
	public int col;

	public Bitmap bitmap;

	/**
	 * bitmap must be non-null; position and dstRect copy clip, while srcRect spans the whole bitmap
	 * from the origin, independent of clip.
	 */
	public Sprite(Rect clip, Bitmap bitmap) {
		x = clip.left;
		y = clip.top;
		this.bitmap = bitmap;
		srcRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
		dstRect = new RectF();
		dstRect.set(clip);
		velocityX = 0f;
		velocityY = 0f;
	}

}
