package com.selvatia.game.bubble.engine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.selvatia.game.bubble.BubbleApplication;
import com.selvatia.game.bubble.GamePreferences;
import com.selvatia.game.bubble.MainActivity;
import com.selvatia.game.bubble.engine.render.Sprite;
import com.selvatia.game.bubble.engine.render.GridCell;
import com.selvatia.game.bubble.engine.render.NumberDrawer;
import com.selvatia.game.bubble.media.BitmapCache;
import com.selvatia.game.bubble.media.SoundPlayer;

import java.util.Arrays;

import org.sword.ha.bubble.R;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private GameLoop renderThread;
	private Context context;
	SurfaceHolder surfaceHolder;
	private SoundPlayer soundPlayer;
	private int viewWidth, viewHeight;
	private boolean initialized;
	private boolean layoutDone;
	private boolean soundEnabled;
	Rect[][] cellRects;
	private DrawFilter bitmapFilter;
	private Paint textPaint;

	GameController controller;
	DrawFilter drawFilter;
	Object lock = new Object();
	boolean paused = false;
	private boolean threadStarted = false;
	boolean playable;
	int bubbleSize;
	private static final Rect srcRect = new Rect();

	// Touch state
	float touchX, touchY;
	long lastFrameTime;
	long startTime;
	int selRow, selCol;
	boolean pressed;
	boolean hasSelection;

	// Pressed state of the menu and undo buttons
	boolean leftButtonDown;
	boolean rightButtonDown;

	ParticleSystem effectLayer;
	int lastColor;
	boolean visible;
	TouchHandler touchHandler;

	MainActivity activity;

	public GameView(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		initView(context);
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setFocusableInTouchMode(true);
		initView(context);
	}

	/**
	 * Initialize the bubble grid bounds array. Allocates a 2D array of Rect
	 * objects covering the grid area, with each cell sized according to the
	 * given cellSize.
	 *
	 * @param rows number of grid rows
	 * @param cols number of grid columns
	 * @param startX left edge X coordinate of the grid
	 * @param startY top edge Y coordinate of the grid
	 * @param cellSize pixel size of each cell
	 */
	private static void initCellGrid(int rows, int cols, int startX,
			int startY, int cellSize) {
		// Indexed [row][column]. Each cell's right and bottom edges equal the next cell's left and
		// top edges, so the cells tile with no gaps.
		BubbleApplication.bubbleBounds = new Rect[rows][cols];
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < cols; x++) {
				Rect rect = new Rect();
				rect.left = startX + (x * cellSize);
				rect.top = startY + (y * cellSize);
				rect.right = rect.left + cellSize;
				rect.bottom = rect.top + cellSize;
				BubbleApplication.bubbleBounds[y][x] = rect;
			}
		}
	}

	/**
	 * Calculate the score for removing a group of bubbles. Score grows
	 * super-linearly with group size using the formula n^3 + 2n^2 + 3.
	 *
	 * @param groupSize number of connected bubbles being removed
	 * @return computed score value
	 */
	final static int calcScore(int groupSize) {
		// Grows with the cube of the group size: 2 bubbles give 8+8+3 = 19, 3 give 27+18+3 = 48,
		// and 10 give 1000+200+3 = 1203. The result fits in an int for groups of up to 1289
		// bubbles.
		return groupSize * groupSize * groupSize + 2 * groupSize * groupSize
				+ 3;
	}

	/**
	 * Initialize the view, create controller, load preferences, and set up the
	 * render thread and drawing objects
	 */
	private void initView(Context ctx) {
		context = ctx;
		surfaceHolder = getHolder();
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		surfaceHolder.addCallback(this);

		// PaintFlagsDrawFilter takes the bits to clear and then the bits to set. This filter turns
		// filtering and dither off for frames. bitmapFilter below turns anti-alias, dither and
		// filtering on, for building the background once.
		drawFilter = new PaintFlagsDrawFilter(Paint.FILTER_BITMAP_FLAG
				| Paint.DITHER_FLAG, 0);
		bitmapFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

		// Load the karr font
		Typeface typeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/karr.ttf");
		effectLayer = new ParticleSystem();

		// White paint for text
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setDither(true);
		textPaint.setTypeface(typeface);

		touchHandler = new TouchHandler(this);

		// Apply saved preferences
		GamePreferences prefs = new GamePreferences(ctx);
		soundEnabled = prefs.isSoundOn();

		soundPlayer = new SoundPlayer(context);
		controller = new GameController(this);
		renderThread = new GameLoop(this);
		initialized = false;
		layoutDone = false;
		playable = true;
	}

	/**
	 * Advance the game by the time elapsed since the last frame and draw the
	 * board, the selection preview, the score and the pressed buttons.
	 */
	static void drawFrame(GameView view) {
		if (view.visible && view.playable && view.controller != null) {
			Canvas canvas = view.getHolder().lockCanvas();
			if (canvas != null) {
				try {
					if (view.controller != null) {
						// Elapsed time is in seconds, so 16 ms since the last frame gives 0.016.
						float elapsed = (SystemClock.uptimeMillis() - view.lastFrameTime) / 1000.0f;
						view.lastFrameTime = SystemClock.uptimeMillis();
						view.controller.update(elapsed);
						view.effectLayer.update(elapsed);
						view.touchHandler.process();
						// drawFilter clears bitmap filtering and dithering for per-frame draws.
						// The background drawn next is full-screen, so it also erases the previous
						// frame.
						canvas.setDrawFilter(view.drawFilter);
						canvas.drawBitmap(BitmapCache.backgroundBitmap, 0.0f, 0.0f,
								null);
						view.controller.draw(canvas);
						// The UI thread's touch handling can reset the selection to -1 at any moment, so it
						// is read once, before the bounds check.
						int selRow = view.selRow, selCol = view.selCol;
						if (view.hasSelection && selRow >= 0
								&& selRow < view.cellRects.length
								&& selCol >= 0
								&& selCol < view.cellRects[0].length
								&& view.cellRects != null && selRow >= 0
								&& selRow < view.cellRects.length
								&& selCol >= 0
								&& selCol < view.cellRects[0].length) {
							int color = view.controller.getColor(selRow,
									selCol);
							if (color != -1) {
								float previewX = view.cellRects[selRow][selCol].left;
								float previewY = view.cellRects[selRow][selCol].top
										- view.bubbleSize * 1.5f;
								// The preview is rebuilt only when the cell is not marked or its
								// color changed since the last frame. Otherwise the marked bubbles
								// are redrawn.
								if (view.controller != null
										&& (!view.controller.isMarked(
												selRow, selCol) || color != view.lastColor)) {
									if (view.controller != null) {
										int score = calcScore(view.controller
												.markGroup(selRow,
														selCol));
										view.lastColor = color;
										// Shift the preview left near the right edge
										float x = selCol > view.cellRects[0].length - 2 ? previewX
												- view.bubbleSize * 1.5f
												: previewX;
										view.effectLayer.showCursor(x,
												previewY, score, color);
									} else if (view.lastColor != -1) {
										view.effectLayer.moveCursor(previewX,
												previewY);
									}
								} else {
									// Draw the marked bubbles
									boolean[][] marked = view.controller.visited;
									if (marked != null) {
										for (int row = 0; row < marked.length; row++) {
											for (int col = 0; col < marked[0].length; col++) {
												if (marked[row][col]) {
													Sprite bubble = BubbleApplication.grid[row][col];
													if (bubble != null
															&& bubble.state == 4) {
														Rect rect = view.cellRects[bubble.row][bubble.col];
														Bitmap bitmap = BitmapCache
																.getBubbleBitmap(bubble.color);
														float left = rect.left
																+ (rect.width() - bitmap
																		.getWidth())
																/ 2.0f;
														float rectTop = rect.top;
														float top = (rect
																.height() - bitmap
																.getHeight())
																/ 2.0f
																+ rectTop;
														if (bitmap != null) {
															canvas.drawBitmap(
																	bitmap,
																	left, top,
																	null);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// Move the displayed counter toward the score
						if (BubbleApplication.shownScore >= BubbleApplication.score) {
							int diff = BubbleApplication.shownScore
									- BubbleApplication.score;
							if (diff > 54) {
								BubbleApplication.shownScore -= diff / 6;
							} else if (diff > 9) {
								BubbleApplication.shownScore -= 9;
							} else {
								BubbleApplication.shownScore -= diff;
							}
						} else if (BubbleApplication.shownScore < BubbleApplication.score) {
							int diff = BubbleApplication.score
									- BubbleApplication.shownScore;
							if (diff > 54) {
								BubbleApplication.shownScore = diff / 6
										+ BubbleApplication.shownScore;
							} else if (diff > 9) {
								BubbleApplication.shownScore += 9;
							} else {
								BubbleApplication.shownScore = diff
										+ BubbleApplication.shownScore;
							}
						}
						NumberDrawer.drawNumber(BubbleApplication.shownScore,
								BubbleApplication.scoreX,
								BubbleApplication.scoreY, canvas, null);
						if (BubbleApplication.gameMode == 1) {
							canvas.drawBitmap(BitmapCache.tapMaxBitmap,
									BubbleApplication.modeLabelX,
									BubbleApplication.scoreY, null);
							NumberDrawer.drawNumber(
									BubbleApplication.tapsLeft,
									BubbleApplication.tapsLeftX,
									BubbleApplication.scoreY, canvas, null);
						} else if (BubbleApplication.gameMode == 2) {
							canvas.drawBitmap(BitmapCache.pushColumnBitmap,
									BubbleApplication.modeLabelX,
									BubbleApplication.scoreY, null);
						} else {
							canvas.drawBitmap(BitmapCache.classicBitmap,
									BubbleApplication.modeLabelX,
									BubbleApplication.scoreY, null);
						}
						if (!view.hasSelection
								&& view.effectLayer.active) {
							view.effectLayer.active = false;
						}
						view.effectLayer.draw(canvas);
						if (view.leftButtonDown || view.rightButtonDown) {
							if (view.leftButtonDown) {
								canvas.drawBitmap(BitmapCache.menuHalo,
										null, BubbleApplication.menuButtonRect, null);
							}
							if (view.rightButtonDown) {
								canvas.drawBitmap(BitmapCache.menuHalo,
										null, BubbleApplication.undoButtonRect, null);
							}
						}
					}
				} finally {
					// Posting in finally releases the surface even if a draw call throws.
					// Otherwise later lockCanvas calls would fail.
					view.surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}

	/**
	 * Find the grid cell nearest to the given pixel position. Performs a grid
	 * scan first; if the matched cell has no matching neighbor, searches
	 * neighboring cells and returns the one that does have a matching
	 * neighbor.
	 *
	 * @param x pixel x coordinate
	 * @param y pixel y coordinate
	 * @return the matched GridCell, or null if no valid cell found
	 */
	private GridCell findCell(float x, float y) {
		if (this.cellRects == null || controller == null) {
			return null;
		}
		int matchedRow = -1;
		int matchedCol = -1;
		// Find the row whose bounds contain the y coordinate
		if (y > this.cellRects[this.cellRects.length - 1][0].top) {
			matchedRow = this.cellRects.length - 1;
		} else {
			for (int i = 1; i < this.cellRects.length; i++) {
				if (y > this.cellRects[i - 1][0].top
						&& y < this.cellRects[i][0].top) {
					matchedRow = i - 1;
					break;
				}
			}
		}
		// Find the column whose bounds contain the x coordinate
		if (x < this.cellRects[0][0].left) {
			matchedCol = 0;
		} else if (x > this.cellRects[0][this.cellRects[0].length - 1].left) {
			matchedCol = this.cellRects[0].length - 1;
		} else {
			for (int j = 1; j < this.cellRects[0].length; j++) {
				if (x > this.cellRects[0][j - 1].left
						&& x < this.cellRects[0][j].left) {
					matchedCol = j - 1;
					break;
				}
			}
		}
		// If the matched cell already has a matching neighbor, return it
		if (this.controller.hasSameNeighbour(matchedRow, matchedCol)) {
			return new GridCell(matchedRow, matchedCol);
		}
		// No matching neighbor --- search the 4 adjacent neighbors
		float[] distances = new float[4];
		// -4 marks a neighbor that is off the grid or too far away. Real distances are never
		// negative, so the marker sorts ahead of them.
		Arrays.fill(distances, -4.0f);
		int[] neighborRows = { matchedRow, matchedRow, matchedRow - 1,
				matchedRow + 1 };
		int[] neighborCols = { matchedCol - 1, matchedCol + 1, matchedCol,
				matchedCol };
		// Left neighbor
		if (matchedCol - 1 >= 0 && matchedRow >= 0
				&& matchedRow < this.cellRects.length) {
			Rect rect = this.cellRects[matchedRow][matchedCol - 1];
			float centerX = (rect.left + rect.right) / 2.0f;
			float centerY = (rect.top + rect.bottom) / 2.0f;
			float diffX = centerX - x;
			float diffY = centerY - y;
			float distance = (float) Math.sqrt((diffX * diffX)
					+ (diffY * diffY));
			// A neighbor counts only if its center is within 0.9 of a cell width from the touch.
			// With 48-pixel cells that is under 43.2 pixels.
			if (distance < rect.width() * 0.9f) {
				distances[0] = distance;
			}
		}
		// Right neighbor
		if (matchedCol + 1 < this.cellRects[0].length && matchedRow >= 0
				&& matchedRow < this.cellRects.length) {
			Rect rect = this.cellRects[matchedRow][matchedCol + 1];
			float centerX = (rect.left + rect.right) / 2.0f;
			float centerY = (rect.top + rect.bottom) / 2.0f;
			float diffX = centerX - x;
			float diffY = centerY - y;
			float distance = (float) Math.sqrt((diffX * diffX)
					+ (diffY * diffY));
			if (distance < rect.width() * 0.9f) {
				distances[1] = distance;
			}
		}
		// Top neighbor
		if (matchedRow - 1 >= 0 && matchedCol >= 0
				&& matchedCol < this.cellRects[0].length) {
			Rect rect = this.cellRects[matchedRow - 1][matchedCol];
			float centerX = (rect.left + rect.right) / 2.0f;
			float centerY = (rect.top + rect.bottom) / 2.0f;
			float diffX = centerX - x;
			float diffY = centerY - y;
			float distance = (float) Math.sqrt((diffX * diffX)
					+ (diffY * diffY));
			if (distance < rect.width() * 0.9f) {
				distances[2] = distance;
			}
		}
		// Bottom neighbor
		if (matchedRow + 1 < this.cellRects.length && matchedCol >= 0
				&& matchedCol < this.cellRects[0].length) {
			Rect rect = this.cellRects[matchedRow + 1][matchedCol];
			float centerX = (rect.left + rect.right) / 2.0f;
			float centerY = (rect.top + rect.bottom) / 2.0f;
			float diffX = centerX - x;
			float diffY = centerY - y;
			float distance = (float) Math.sqrt((diffX * diffX)
					+ (diffY * diffY));
			if (distance < rect.width() * 0.9f) {
				distances[3] = distance;
			}
		}
		// Sort distances in ascending order, keeping an unsorted copy
		float[] sortedDistances = new float[distances.length];
		for (int i = 0; i < distances.length; i++) {
			sortedDistances[i] = distances[i];
		}
		for (int i = 0; i < distances.length; i++) {
			for (int j = distances.length - 1; j > i; j--) {
				if (distances[j - 1] > distances[j]) {
					float temp = distances[j - 1];
					distances[j - 1] = distances[j];
					distances[j] = temp;
				}
			}
		}
		// Return the closest neighbor that has a matching neighbor
		for (int i = 0; i < distances.length; i++) {
			// Slots still at the -4 marker are out of reach. Sorting puts them first, so this test
			// skips them, and a real distance is always greater than 0.
			if (!(distances[i] <= 0.0f)) {
				for (int j = 0; j < sortedDistances.length; j++) {
					// Maps a sorted distance back to its original slot to get that neighbor's row
					// and column. On a tie within 0.01, the lower slot wins, in the order left,
					// right, top, bottom.
					if (Math.abs(distances[i] - sortedDistances[j]) < 0.01f
							&& controller.hasSameNeighbour(neighborRows[j],
									neighborCols[j])) {
						return new GridCell(neighborRows[j], neighborCols[j]);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Initialize the level after layout is complete. Configures the
	 * controller, resets the undo/redo stacks, positions the mode labels for
	 * the current game mode, and starts the render thread.
	 */
	private void setupLevel() {
		int bubbleSize = BitmapCache.getBallBitmap(1).getWidth();
		// Rates scale with bubble width: a 48-pixel ball gives 400 and 600, and the particle
		// gravity below is -320.
		controller.setAcceleration(bubbleSize / 0.12f, bubbleSize / 0.08f);
		effectLayer.setSpeed(-1 * bubbleSize / 0.15f);
		// When isContinuing is set, the board and the undo and redo stacks are kept as they are.
		if (!BubbleApplication.isContinuing) {
			controller.newGame(this.cellRects.length,
					this.cellRects[0].length);
			BubbleApplication.undoStack.clear();
			BubbleApplication.redoStack.clear();
			// Seeding 0 means the first undo restores a score of 0. placeBubble pushes the old
			// score before every gain.
			BubbleApplication.redoStack.push(0);
		}
		if (BubbleApplication.gameMode == 0) {
			BubbleApplication.modeLabelX = this.viewWidth
					- this.cellRects[0][0].width()
					- BitmapCache.classicBitmap.getWidth();
		} else if (BubbleApplication.gameMode == 1) {
			// Mode 1 leaves room for two digit bitmaps, enough for the move counter that starts at
			// 50.
			BubbleApplication.modeLabelX = ((this.viewWidth - this.cellRects[0][0]
					.width()) - BitmapCache.tapMaxBitmap.getWidth())
					- (BitmapCache.numberBitmaps[0].getWidth() * 2);
			BubbleApplication.tapsLeftX = (this.viewWidth - this.cellRects[0][0]
					.width()) - (BitmapCache.numberBitmaps[0].getWidth() * 2);
		} else if (BubbleApplication.gameMode == 2) {
			BubbleApplication.modeLabelX = ((this.viewWidth - this.cellRects[0][0]
					.width()) - BitmapCache.pushColumnBitmap.getWidth());
		}
		startRenderLoop();
	}

	/**
	 * Start or resume the render thread. Starts the thread if not already
	 * running, then signals it to wake up from its paused state.
	 */
	private void startRenderLoop() {
		// threadStarted guards start(), because Thread.start throws if called a second time. Later
		// calls only wake the thread.
		if (!this.threadStarted && this.renderThread != null) {
			this.threadStarted = true;
			this.renderThread.start();
		}
		wakeRenderThread();
	}

	/**
	 * Wake the render thread if it is paused
	 */
	private void wakeRenderThread() {
		// paused is cleared before notify. notify runs inside synchronized, which Object.notify
		// requires.
		if (this.paused) {
			this.paused = false;
			synchronized (this.lock) {
				this.lock.notify();
			}
		}
	}

	/**
	 * Reset touch interaction state --- clears selection, pressed state, and
	 * last color.
	 */
	private void resetTouchState() {
		this.pressed = false;
		this.hasSelection = false;
		this.lastColor = -1;
		this.selRow = -1;
		this.selCol = -1;
	}

	static void openMenu(GameView view) {
		view.activity.postReturnToMenu();
	}

	/**
	 * Clear the selection and hide the score preview.
	 */
	static void hidePreview(GameView view) {
		if (view.effectLayer != null && view.hasSelection) {
			view.hasSelection = false;
			view.effectLayer.active = false;
		}
	}

	static boolean clearSelection(GameView view) {
		view.hasSelection = false;
		return false;
	}

	/**
	 * Get the Rect for a grid cell at the given row and column.
	 *
	 * @param row
	 *            grid row index
	 * @param col
	 *            grid column index
	 * @return the cell bounds Rect, or null if out of bounds
	 */
	public final Rect getCellRect(int row, int col) {
		// Relies on cellRects having been set by surfaceChanged.
		return row >= 0 && row < this.cellRects.length && col >= 0
				&& col < this.cellRects[0].length ? this.cellRects[row][col]
				: null;
	}

	/**
	 * Resume play --- re-enables input, resets button state, creates the
	 * controller if needed and wakes the render thread.
	 */
	public final void restart() {
		this.playable = true;
		this.leftButtonDown = false;
		this.rightButtonDown = false;
		if (this.controller == null) {
			this.controller = new GameController(this);
		}
		wakeRenderThread();
		resetTouchState();
	}

	/**
	 * Start a game level with the given game mode. Resets the score and its
	 * shown value, sets the mode, and initializes the board.
	 *
	 * @param mode
	 *            game mode
	 */
	public final void startLevel(int mode) {
		BubbleApplication.score = 0;
		BubbleApplication.shownScore = 0;
		BubbleApplication.gameMode = mode;
		this.playable = true;
		this.leftButtonDown = false;
		this.rightButtonDown = false;
		BubbleApplication.continuousEnabled = true;

		// Mode 1 counts down from 50. undo never raises the count above 50.
		if (mode == 1) {
			BubbleApplication.tapsLeft = 50;
		}

		// Before the first layout, surfaceChanged calls setupLevel instead.
		if (this.layoutDone) {
			setupLevel();
		}
		resetTouchState();
	}

	public final void setActivity(MainActivity activity) {
		this.activity = activity;
	}

	public final void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	/**
	 * Handle a tap at the given pixel coordinates. Finds the nearest grid
	 * cell to (x,y), and if the color group at that cell has 2+ connected
	 * cells, removes them and awards score.
	 *
	 * @param x
	 *            pixel x coordinate
	 * @param y
	 *            pixel y coordinate
	 * @return true if the tap was processed (even without removal), false if
	 *         the game is not playable
	 */
	public final boolean placeBubble(float x, float y) {
		if (this.controller != null && this.playable) {
			GridCell cell = findCell(x, y);
			if (cell != null) {
				int color = this.controller.getColor(cell.row, cell.column);
				int removedCount = this.controller.removeGroup(cell.row,
						cell.column);
				if (removedCount >= 2) {
					if (this.soundEnabled) {
						int soundId;
						switch (color) {
						case 2:
							soundId = 1;
							break;
						case 3:
							soundId = 2;
							break;
						case 4:
							soundId = 4;
							break;
						default:
							soundId = 0;
							break;
						}
						this.soundPlayer.playSound(soundId);
					}
					int score = calcScore(removedCount);
					// The old score is pushed before adding, so undo can pop it back.
					BubbleApplication.redoStack.push(BubbleApplication.score);
					BubbleApplication.score += score;
					// The pre-decrement runs only in mode 1. The game ends on the move that takes
					// the count to 0.
					if (BubbleApplication.gameMode == 1
							&& --BubbleApplication.tapsLeft <= 0) {
						gameOver();
					}

					float popX = x;
					float popY = y - (float) this.bubbleSize;
					// In the last three columns, and never in columns 0 to 3, the pop effect
					// shifts two bubbles left. With 10 columns this covers columns 7, 8 and 9.
					if (cell.column >= 4
							&& cell.column > this.cellRects[0].length - 4) {
						popX = x - (this.bubbleSize * 2);
					}

					this.effectLayer.addParticle(popX, popY, score, color);
				}
			}
			// Returns true whenever the game is playable, even if no cell matched or fewer than 2
			// bubbles were removed.
			return true;
		}
		return false;
	}

	/**
	 * Undo the last move. Restores the grid from the undo snapshot, pops the
	 * redo stack for scoring, and gives back a tap.
	 */
	public final void undo() {
		if (this.controller != null) {
			this.controller.undo();
			if (BubbleApplication.redoStack.size() > 0) {
				BubbleApplication.score = ((Integer) BubbleApplication.redoStack
						.pop()).intValue();
			}
			// The ceiling of 50 matches the mode 1 starting count. The increment applies in every
			// mode.
			if (BubbleApplication.tapsLeft < 50) {
				BubbleApplication.tapsLeft++;
			}
		}
	}

	/**
	 * Highlight a cell under touch --- scans the grid for the cell nearest to
	 * (x,y)
	 *
	 * @param x touch x coordinate
	 * @param y touch y coordinate
	 */
	public final void highlightCell(float x, float y) {
		GridCell cell = findCell(x, y);
		if (cell != null && cell.row >= 0 && cell.row < this.cellRects.length
				&& cell.column >= 0 && cell.column < this.cellRects[0].length) {
			this.selRow = cell.row;
			this.selCol = cell.column;
			this.hasSelection = true;
		}
	}

	public final void gameOver() {
		this.playable = false;
		BubbleApplication.continuousEnabled = false;
		this.activity.postGameOver();
	}

	public final void pause() {
		this.paused = true;
	}

	/**
	 * Forward touch events to the touch handler.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.controller == null || this.touchHandler == null) {
			return true;
		}

		// Touch kinds: 1 = down, 2 = move, 3 = up, 4 = cancel
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			resetTouchState();
			this.touchHandler.setEvent(1, event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			this.touchHandler.setEvent(2, event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			this.touchHandler.setEvent(3, event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_CANCEL:
			this.touchHandler.setEvent(4, event.getX(), event.getY());
			break;
		default:
			resetTouchState();
			return false;
		}
		return true;
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		// changedView may be an ancestor, such as the window's decor shown again while the game
		// layout stays hidden behind the menu, so visible asks whether the view itself is shown.
		this.visible = isShown();

		// Hiding the view only sets paused. Showing it again wakes the thread.
		if (!this.visible) {
			this.paused = true;
		} else {
			wakeRenderThread();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		this.viewWidth = width;
		this.surfaceHolder = holder;
		this.viewHeight = height;
		this.surfaceHolder.setFormat(format);
		if (!this.initialized) {
			int cellSize;
			int minSize = width < height ? width : height;
			// minSize / 54 > 12 holds once minSize reaches 702. A 480-pixel side gives 48-pixel
			// cells, and a 720-pixel side gives 60.
			if (minSize / 54 > 12) {
				cellSize = minSize / 12;
			} else {
				cellSize = minSize / 10;
			}
			this.bubbleSize = cellSize;

			BitmapCache.resizeBalls(cellSize, cellSize);
			// Bubble bitmaps are 1.52 cells wide, so a 48-pixel cell gives 72.
			BitmapCache.resizeBubbles((int) (cellSize * 1.52f),
					(int) (cellSize * 1.52f));
			// Artwork is scaled against a 480 x 800 reference layout.
			BitmapCache
					.scaleMisc(this.viewWidth / 480.0f, this.viewHeight / 800.0f);
			BitmapCache.scaleNumbers(this.viewWidth / 480.0f,
					this.viewHeight / 800.0f);

			// The background and bubbleBounds are built only when no cached background exists.
			// Otherwise cellRects takes the bubbleBounds left from the earlier build.
			if (BitmapCache.backgroundBitmap == null
					|| BitmapCache.backgroundBitmap.isRecycled()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inScaled = false;
				options.inDither = true;
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				Resources resources = getResources();
				Paint paint = new Paint();
				paint.setDither(true);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				// Create the full-screen background bitmap
				Bitmap background = Bitmap.createBitmap(this.viewWidth,
						this.viewHeight, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(background);
				canvas.setDrawFilter(bitmapFilter);
				// Draw the main background image, scaled to fill the screen
				Bitmap bgImage = BitmapFactory.decodeResource(resources,
						R.drawable.background, options);
				Matrix matrix = new Matrix();
				matrix.setScale((this.viewWidth * 1.0f) / bgImage.getWidth(),
						(this.viewHeight * 1.0f) / bgImage.getHeight());
				canvas.drawBitmap(bgImage, matrix, paint);
				// Draw the menu button at bottom-left
				Bitmap menuBitmap = BitmapFactory.decodeResource(resources,
						R.drawable.menu_normal, options);
				// On a 480-pixel width, each button is about 205.7 by 91.4 pixels, with a
				// 34.3-pixel margin from its screen edge.
				float buttonWidth = (this.viewWidth * 3.0f) / 7.0f;
				float buttonHeight = (4.0f * buttonWidth) / 9.0f;
				RectF menuRect = new RectF();
				menuRect.left = buttonWidth / 6.0f;
				menuRect.top = this.viewHeight - buttonHeight;
				menuRect.right = menuRect.left + buttonWidth;
				menuRect.bottom = this.viewHeight;
				srcRect.set(0, 0, menuBitmap.getWidth(),
						menuBitmap.getHeight());
				canvas.drawBitmap(menuBitmap, srcRect, menuRect, paint);
				// menuButtonRect and undoButtonRect hold the button rects. drawFrame
				// draws the pressed overlay over them.
				BubbleApplication.menuButtonRect = menuRect;
				// Draw the undo button at bottom-right
				Bitmap undoBitmap = BitmapFactory.decodeResource(resources,
						R.drawable.undo_normal, options);
				RectF undoRect = new RectF();
				undoRect.left = this.viewWidth - ((7.0f * buttonWidth) / 6.0f);
				undoRect.top = this.viewHeight - buttonHeight;
				undoRect.right = this.viewWidth - (buttonWidth / 6.0f);
				undoRect.bottom = this.viewHeight;
				srcRect.set(0, 0, undoBitmap.getWidth(),
						undoBitmap.getHeight());
				canvas.drawBitmap(undoBitmap, srcRect, undoRect, paint);
				BubbleApplication.undoButtonRect = undoRect;
				// Draw the bar decoration above the buttons
				Bitmap barBitmap = BitmapFactory.decodeResource(resources,
						R.drawable.bar, options);
				float barScale = (this.viewWidth * 1.0f) / barBitmap.getWidth();
				float barOffsetY = 14.0f * barScale;
				float barScaledHeight = barBitmap.getHeight() * barScale;
				matrix.setScale(barScale, barScale);
				matrix.postTranslate(0.0f, (undoRect.top
						- (barBitmap.getHeight() * barScale) + barOffsetY));
				canvas.drawBitmap(barBitmap, matrix, paint);
				// Calculate the grid area --- rows fit above the bar, columns
				// fill width
				int gridRows = (int) ((((undoRect.top - BitmapCache.tapMaxBitmap
						.getHeight()) - barScaledHeight) + barOffsetY) / cellSize);
				int gridCols = this.viewWidth / cellSize;
				RectF gridRect = new RectF();
				gridRect.bottom = undoRect.top
						- (barScaledHeight - (barOffsetY * 2.0f));
				gridRect.top = gridRect.bottom - (gridRows * cellSize);
				// Centers the grid horizontally. The columns-times-cell leftover is split on both
				// sides.
				gridRect.left = (this.viewWidth - (gridCols * cellSize)) / 2.0f;
				gridRect.right = gridRect.left + (gridCols * cellSize);
				initCellGrid(gridRows, gridCols, (int) gridRect.left,
						(int) (gridRect.bottom - (gridRows * cellSize)),
						cellSize);
				// Draw the tiled grid background
				Bitmap gridImage = BitmapFactory.decodeResource(resources,
						R.drawable.grid, options);
				// The grid tile covers two cells, so its pattern repeats every two cells.
				Bitmap tiledImage = Bitmap.createScaledBitmap(gridImage,
						cellSize * 2, cellSize * 2, true);
				paint.setShader(new BitmapShader(tiledImage,
						Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
				Bitmap gridBitmap = Bitmap.createBitmap((int) gridRect.width(),
						(int) gridRect.height(), Bitmap.Config.ARGB_8888);
				Canvas gridCanvas = new Canvas(gridBitmap);
				gridCanvas.drawPaint(paint);
				gridCanvas.save();
				canvas.drawBitmap(gridBitmap, gridRect.left, gridRect.top, null);
				// Draw the bar decoration above the grid
				matrix.setScale(barScale, barScale);
				matrix.postTranslate(0.0f, (gridRect.top - barScaledHeight)
						+ barOffsetY);
				canvas.drawBitmap(barBitmap, matrix, null);
				// Draw the "score" label
				Bitmap scoreLabel = BitmapFactory.decodeResource(resources,
						R.drawable.word_score, options);
				matrix.setScale(this.viewWidth / 480.0f, this.viewHeight / 800.0f);
				matrix.postTranslate(cellSize, (gridRect.top - barScaledHeight)
						+ (barOffsetY * 2.0f) - BitmapCache.tapMaxBitmap.getHeight());
				// scoreX and scoreY hold where the score number is drawn, to the right of the
				// score label.
				BubbleApplication.scoreX = cellSize
						+ ((this.viewWidth * 81.0f) / 480.0f);
				BubbleApplication.scoreY = (gridRect.top - barScaledHeight)
						+ (barOffsetY * 2.0f) - BitmapCache.tapMaxBitmap.getHeight();
				canvas.drawBitmap(scoreLabel, matrix, paint);
				// Recycle all temporary bitmaps
				if (gridImage != null && !gridImage.isRecycled()) {
					gridImage.recycle();
				}
				if (tiledImage != null && !tiledImage.isRecycled()) {
					tiledImage.recycle();
				}
				if (gridBitmap != null && !gridBitmap.isRecycled()) {
					gridBitmap.recycle();
				}
				if (bgImage != null && !bgImage.isRecycled()) {
					bgImage.recycle();
				}
				if (undoBitmap != null && !undoBitmap.isRecycled()) {
					undoBitmap.recycle();
				}
				if (menuBitmap != null && !menuBitmap.isMutable()) {
					menuBitmap.recycle();
				}
				if (scoreLabel != null && !scoreLabel.isRecycled()) {
					scoreLabel.recycle();
				}
				if (barBitmap != null && !barBitmap.isRecycled()) {
					barBitmap.recycle();
				}
				BitmapCache.backgroundBitmap = background;
			}
			this.cellRects = BubbleApplication.bubbleBounds;
			this.initialized = true;
		}
		// The first call runs setupLevel, which also starts the loop. Later calls, or gameMode -1,
		// only start or wake the loop.
		if (this.layoutDone || BubbleApplication.gameMode == -1) {
			startRenderLoop();
		} else {
			setupLevel();
			this.layoutDone = true;
		}
		this.visible = true;
		this.layoutDone = true;
	}

	/**
	 * Set view to focusable and visible when the surface is created.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		setFocusable(true);
		setVisibility(View.VISIBLE);
	}

	/**
	 * The view is gone with its window, so its render thread ends and its sounds are freed.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.renderThread.interrupt();
		this.soundPlayer.release();
	}

	/**
	 * Pause the render thread when the surface is destroyed.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.paused = true;
	}
}
