/*
 * Writes PNG pictures for the tests. save lays out an activity's whole window at 480x800 and draws
 * it into a bitmap. write stores any bitmap under target/screens, relative to the working
 * directory. Both return the file they wrote.
 */
package com.selvatia.game.bubble;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** Test helper: saves a picture, or an activity's window laid out at phone size, as target/screens/NAME.png. */
public final class Screens {
	private Screens() {
	}

	public static File save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// EXACTLY specs force 480x800 whatever the window's own size, and layout then places the
		// window at the origin.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		return write(bitmap, name);
	}

	public static File write(Bitmap bitmap, String name) throws Exception {
		File file = new File("target/screens/" + name + ".png");
		// Creates target/screens when it is missing. A file of the same name is overwritten.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			// Closed even when compress throws.
			out.close();
		}
		return file;
	}
}
