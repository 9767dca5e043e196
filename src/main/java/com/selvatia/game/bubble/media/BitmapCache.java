/*
 * Loads the game's ball, bubble, digit and menu images from resources into static fields and
 * reshapes them once to the screen's sizes. loadBitmaps must run first: it recycles any bitmaps
 * still live in the arrays, decodes fresh ones and clears the four done-flags. After that,
 * resizeBalls, resizeBubbles, scaleNumbers and scaleMisc each take effect once per load, and
 * repeat calls do nothing. The getters and public fields then hand the prepared bitmaps to drawing
 * code, and recycleAll frees them. All state is static and shared, with no locking.
 */
package com.selvatia.game.bubble.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import org.sword.ha.bubble.R;

public final class BitmapCache {

    /**
     * Slots 0 to 3 follow the order of ballResIds; getBallBitmap maps colors 1 to 4 onto them.
     */
    private static Bitmap[]         ballBitmaps             = new Bitmap[4];
    private static Bitmap[]         bubbleBitmaps           = new Bitmap[4];
    /**
     * Indexed by digit value, in the order of numberResIds.
     */
    public static Bitmap[]          numberBitmaps           = new Bitmap[10];
    private static final int[]      ballResIds              = { R.drawable.ball_blue, R.drawable.ball_green, R.drawable.ball_yellow, R.drawable.ball_red };
    private static final int[]      bubbleResIds            = { R.drawable.bubble_light_blue,R.drawable.bubble_light_green,R.drawable.bubble_light_orange, R.drawable.bubble_light_red };
    private static final int[]      numberResIds            = { R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3, R.drawable.num4, R.drawable.num5, R.drawable.num6, R.drawable.num7, R.drawable.num8, R.drawable.num9 };

    /**
     * Overlay drawn on top of each ball in resizeBalls, so it must be loaded before that call.
     */
    private static Bitmap           ballShader;
    /**
     * Done-flags are set by the matching resize or scale method and cleared only by loadBitmaps,
     * so a second call before a reload changes nothing.
     */
    private static boolean          ballsResized;
    private static boolean          bubblesResized;
    private static boolean          numbersScaled;
    private static boolean          miscScaled;
    
    public static Bitmap            menuHalo;
    public static Bitmap            backgroundBitmap;
    public static Bitmap            tapMaxBitmap;
    public static Bitmap            classicBitmap;
    public static Bitmap            pushColumnBitmap;

    /*
     * Get the ball bitmap in the cache.
     */
    public static Bitmap getBallBitmap(int color) {
        Bitmap bmp = null;
        // Colors are 1-based: 1 to 4 select slots 0 to 3. Any other value, 0 included, returns
        // null, as does a slot emptied by recycleAll.
        switch (color) {
            case 1:
                bmp = ballBitmaps[0];
                break;
            case 2:
                bmp = ballBitmaps[1];
                break;
            case 3:
                bmp = ballBitmaps[2];
                break;
            case 4:
                bmp = ballBitmaps[3];
                break;
        }
        return bmp;
    }

    /*
     * Get the bubble bitmap in the cache.
     */
    public static Bitmap getBubbleBitmap(int color) {
        Bitmap bmp = null;
        // Same 1-based mapping as getBallBitmap; out-of-range colors return null.
        switch (color) {
            case 1:
                bmp = bubbleBitmaps[0];
                break;
            case 2:
                bmp = bubbleBitmaps[1];
                break;
            case 3:
                bmp = bubbleBitmaps[2];
                break;
            case 4:
                bmp = bubbleBitmaps[3];
                break;
        }
        return bmp;
    }

    /*
     * Recycle all the bitmaps. The arrays stay, so that loadBitmaps can fill them again.
     */
    public static void recycleAll() {
        // Each slot is nulled even when its bitmap was already recycled, so the arrays keep no
        // stale reference.
        for (int i = 0; i < ballBitmaps.length; i++) {
            Bitmap bitmap = ballBitmaps[i];
            if (bitmap != null && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            ballBitmaps[i] = null;
        }

        for (int i = 0; i < bubbleBitmaps.length; i++) {
            Bitmap bitmap = bubbleBitmaps[i];
            if (bitmap != null && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            bubbleBitmaps[i] = null;
        }

        for (int i = 0; i < numberBitmaps.length; i++) {
            Bitmap bitmap = numberBitmaps[i];
            if (bitmap != null && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            numberBitmaps[i] = null;
        }

        // The single bitmaps follow. The done-flags are not touched here; loadBitmaps resets them.
        if (menuHalo != null && (!menuHalo.isRecycled())) {
            menuHalo.recycle();
            menuHalo = null;
        }

        if (ballShader != null && (!ballShader.isRecycled())) {
            ballShader.recycle();
            ballShader = null;
        }

        if (backgroundBitmap != null && (!backgroundBitmap.isRecycled())) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        
        if (tapMaxBitmap != null && (!tapMaxBitmap.isRecycled())) {
            tapMaxBitmap.recycle();
            tapMaxBitmap = null;
        }
        
        if (classicBitmap != null && (!classicBitmap.isRecycled())) {
            classicBitmap.recycle();
            classicBitmap = null;
        }
        
        if (pushColumnBitmap != null && (!pushColumnBitmap.isRecycled())) {
            pushColumnBitmap.recycle();
            pushColumnBitmap = null;
        }
    }

    /*
     * Scale the numbers bitmap. ScaleX and ScaleY are used to indicate the scaling factor.
     */
    public static void scaleNumbers(float scaleX, float scaleY) {
        if (!numbersScaled) {
            int i = 0;
            for (i = 0; i < numberBitmaps.length; i++) {
                Bitmap source = numberBitmaps[i];
                // A null slot would throw here, so loadBitmaps must have run. Sizes are truncated
                // by the int cast: a 33 by 50 digit at scale 1.5 becomes 49 by 75.
                Bitmap scaled = Bitmap.createScaledBitmap(source, (int) (source.getWidth() * scaleX), (int) (source.getHeight() * scaleY), true);
                numberBitmaps[i] = scaled;

                // The source is freed only after its scaled copy has replaced it in the array;
                // at scale 1 createScaledBitmap returns the source itself, which is kept.
                if (scaled != source) source.recycle();
            }
            numbersScaled = true;
        }
    }

    /*
     * Resize the ball bitmaps to the given size and draw the shader over each one.
     */
    public static void resizeBalls(int width, int height) {
        if (!ballsResized) {
            Paint paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            Matrix m = new Matrix();
            for (int i = 0; i < ballBitmaps.length; i++) {
                Bitmap bitmap = ballBitmaps[i];
                Canvas canvas = new Canvas();
                // The new bitmap is exactly width by height in ARGB_8888, so any area left undrawn
                // stays transparent, which the RGB_565 source cannot hold.
                Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(tempBitmap);
                // Per-axis factor from the source size: a 128-pixel-wide ball drawn at width 64
                // gives 0.5.
                float scaleX = ((float) width) / ((float) bitmap.getWidth());
                float scaleY = ((float) height) / ((float) bitmap.getHeight());
                m.setScale(scaleX, scaleY);
                canvas.drawBitmap(bitmap, m, paint);
                // The shader is drawn after the ball with the same matrix, so it lands on top of
                // it.
                canvas.drawBitmap(ballShader, m, paint);
                ballBitmaps[i] = tempBitmap;

                // The source is freed only after its replacement is stored, and it must not be
                // used again.
                bitmap.recycle();
            }
            ballsResized = true;
        }
    }

    /**
     * Works like resizeBalls but draws no shader overlay, and likewise takes effect only once per
     * loadBitmaps.
     */
    public static void resizeBubbles(int width, int height) {
        if (!bubblesResized) {
            Paint paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            Matrix m = new Matrix();
            for (int i = 0; i < bubbleBitmaps.length; i++) {
                Bitmap bitmap = bubbleBitmaps[i];
                Canvas canvas = new Canvas();
                Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(tempBitmap);
                float scaleX = ((float) width) / ((float) bitmap.getWidth());
                float scaleY = ((float) height) / ((float) bitmap.getHeight());
                m.setScale(scaleX, scaleY);
                canvas.drawBitmap(bitmap, m, paint);
                bubbleBitmaps[i] = tempBitmap;

                bitmap.recycle();
            }
            bubblesResized = true;
        }
    }
    
    /**
     * Only the classic, tapMax and pushColumn bitmaps are scaled, and each one is replaced by its
     * copy before the old one is freed, unless the copy is the same bitmap (scale 1).
     */
    public static void scaleMisc(float scaleX, float scaleY) {
        // Requires loadBitmaps first, because each of the three fields is dereferenced without a
        // null check.
        if (!miscScaled) {
            Bitmap b = Bitmap.createScaledBitmap(classicBitmap, 
                    (int) (classicBitmap.getWidth() * scaleX), 
                    (int) (classicBitmap.getHeight() * scaleY), true);
            if (b != classicBitmap) classicBitmap.recycle();
            classicBitmap = b;
            
            b = Bitmap.createScaledBitmap(tapMaxBitmap, 
                    (int) (tapMaxBitmap.getWidth() * scaleX), 
                    (int) (tapMaxBitmap.getHeight() * scaleY), true);
            if (b != tapMaxBitmap) tapMaxBitmap.recycle();
            tapMaxBitmap = b;
            
            b = Bitmap.createScaledBitmap(pushColumnBitmap, 
                    (int) (pushColumnBitmap.getWidth() * scaleX), 
                    (int) (pushColumnBitmap.getHeight() * scaleY), true);
            if (b != pushColumnBitmap) pushColumnBitmap.recycle();
            pushColumnBitmap = b;
            
            miscScaled = true;
        }
    }

    public static void loadBitmaps(Context context) {
        // Clearing the flags lets the resize and scale methods act again on the freshly decoded
        // images.
        ballsResized    = false;
        bubblesResized  = false;
        numbersScaled   = false;
        miscScaled      = false;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel against four for ARGB_8888 and has no alpha. With
        // inScaled false, each image keeps the resource's pixel size whatever the screen density.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inScaled = false;
        opts.inDither = true;

        Resources res = context.getResources();
        int i = 0;
        for (i = 0; i < ballBitmaps.length; i++) {
            // A bitmap still live from an earlier load is recycled before its slot is overwritten.
            Bitmap bitmap = ballBitmaps[i];
            if (bitmap != null && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            ballBitmaps[i] = BitmapFactory.decodeResource(res, ballResIds[i], opts);
        }

        for (i = 0; i < bubbleBitmaps.length; i++) {
            Bitmap bitmap = bubbleBitmaps[i];
            if (bitmap != null && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            bubbleBitmaps[i] = BitmapFactory.decodeResource(res, bubbleResIds[i], opts);
        }

        for (i = 0; i < numberBitmaps.length; i++) {
            Bitmap bitmap = numberBitmaps[i];
            if (bitmap != null && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            numberBitmaps[i] = BitmapFactory.decodeResource(res, numberResIds[i], opts);
        }

        // ballShader must be decoded here before resizeBalls runs; the other four are read through
        // the public fields.
        ballShader = BitmapFactory.decodeResource(res, R.drawable.ball_shader, opts);
        menuHalo   = BitmapFactory.decodeResource(res, R.drawable.menu_halo, opts);
        tapMaxBitmap = BitmapFactory.decodeResource(res, R.drawable.tapmax, opts);
        classicBitmap = BitmapFactory.decodeResource(res, R.drawable.classic, opts);
        pushColumnBitmap = BitmapFactory.decodeResource(res, R.drawable.push_column, opts);
    }

}
