package com.selvatia.game.bubble.engine.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.selvatia.game.bubble.media.BitmapCache;

/**
 * Class used for drawing numbers on the screen, with a specific x and y
 * coordinate.
 * 
 */
public final class NumberDrawer {

	/**
	 * Recurses on the leading digits so 345 draws 3, then 4, then 5; returns the x just past the
	 * last digit.
	 */
	public static float drawNumber(int num, float x, float y, Canvas canvas,
			Paint paint) {
		if (num >= 10) {
			int leadingDigits = num / 10;
			num = num % 10;
			x = drawNumber(leadingDigits, x, y, canvas, paint);
		}

		canvas.drawBitmap(BitmapCache.numberBitmaps[num], x, y, paint);

		return BitmapCache.numberBitmaps[num].getWidth() + x;
	}

}
