/*
 * Keeps the game's shared state in static fields that other classes read and write, plus
 * process-wide setup. onCreate loads bitmaps into BitmapCache, then resets score, mode, tap count
 * and the undo/redo stacks. onTerminate recycles the cached bitmaps.
 */
package com.selvatia.game.bubble;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.RectF;

import com.selvatia.game.bubble.engine.render.Sprite;
import com.selvatia.game.bubble.media.BitmapCache;

import java.util.Stack;

public class BubbleApplication extends Application {
	public static int score;

	/**
	 * -1 means no game yet; MainActivity.showGameOver treats 1 as the tap-limit mode, 2 as push
	 * column and any other value as classic.
	 */
	public static int gameMode;
	public static int shownScore;

	public static boolean movesCheckPending;

	/** 继续上一局时为true，开始新游戏时为false **/
	public static boolean isContinuing;
	public static boolean continuousEnabled;
	
	/** 分数数字的绘制位置，单位：像素 **/
	public static float scoreX;
	public static float scoreY;
	
	/** 模式标签与剩余点击数的横坐标，单位：像素 **/
	public static float modeLabelX;
	public static float tapsLeftX;
	
	/** 点击限制模式中剩余的点击次数 **/
	public static int tapsLeft;
	
	/** 游戏数据矩阵 **/
	public static Sprite[][] grid;
	
	/** 游戏矩阵的区域矩形，相对于它原始的大小 **/
	public static RectF boardRect;
	
	/** 撤销按钮的区域矩形，单位：像素 **/
	public static RectF undoButtonRect;
	
	public static RectF menuButtonRect;
	
	/** 游戏层级 **/
	public static int level;
	
	public static Stack undoStack;
	public static Stack redoStack;
	public static boolean gameOverPending;
	
	/** 每个矩阵单元格的实际矩形，单位：像素 **/
	public static Rect[][] bubbleBounds;
	
	public static long gameOverPendingSince;
	
	@Override
	public void onCreate() {	
		
		BitmapCache.loadBitmaps(this);
		
		continuousEnabled = false;
		tapsLeft = 50;
		
		score = 0;
		shownScore = 0;
		gameMode = -1;
		gameOverPending=false;
		// Each stack is created on the first call and emptied otherwise, so both start empty.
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
