package com.selvatia.game.bubble;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.RectF;

import com.selvatia.game.bubble.engine.render.Sprite;
import com.selvatia.game.bubble.media.BitmapCache;

import java.util.Stack;

/**
 * Process-wide game state kept in static fields and shared by the activities and the game view.
 */
public class BubbleApplication extends Application {
	public static int score;

	public static int gameMode;
	public static int comboCount;

	public static boolean isPaused;

	/** 继续上一局时为true，开始新游戏时为false **/
	public static boolean isContinuing;
	public static boolean continuousEnabled;
	
	/** 每个气泡的宽度与高度，相对于图片原始大小的缩放比率 **/
	public static float scaleX;
	public static float scaleY;
	
	/** 单个元素相对于它原始值偏移量 **/
	public static float offsetX;
	public static float offsetY;
	
	/** 气泡大小，像素 **/
	public static int bubbleSize;
	
	/** 游戏数据矩阵 **/
	public static Sprite[][] grid;
	
	/** 游戏矩阵的区域矩形，相对于它原始的大小 **/
	public static RectF boardRect;
	
	/** 游戏矩阵的区域矩形，相对于界面的实际大小 **/
	public static RectF gameRect;
	
	public static RectF viewRect;
	
	/** 游戏层级 **/
	public static int level;
	
	public static Stack undoStack;
	public static Stack redoStack;
	public static boolean isAnimating;
	
	/** 每个矩阵单元格的实际矩形，单位：像素 **/
	public static Rect[][] bubbleBounds;
	
	public static long startTime;
	
	@Override
	public void onCreate() {	
		
		// Bitmaps load once per process here and are recycled in onTerminate.
		BitmapCache.loadBitmaps(this);
		
		continuousEnabled = false;
		bubbleSize = 50;
		
		score = 0;
		comboCount = 0;
		// -1 matches neither mode 1 nor mode 2, so showGameOver treats it like the classic mode.
		gameMode = -1;
		isAnimating=false;
		// An existing stack is emptied and reused rather than replaced.
		if(undoStack==null) {
			undoStack = new Stack();
		}else {
			undoStack.clear();
		}
		if(redoStack==null) {
			redoStack = new Stack();
		}else {
			redoStack.clear();
		}
	}

	@Override
	public void onTerminate() {
		BitmapCache.recycleAll();
	}

}
