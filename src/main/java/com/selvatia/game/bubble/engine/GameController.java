/*
 * Runs the bubble board: a grid of Sprite cells shared with BubbleApplication.grid, moved by
 * update and painted by draw, while the phase and pending flags also live in BubbleApplication
 * statics. newGame builds a full random grid in state 2, publishes it and calls initGrid to load
 * it. update then drops the rows in (level 1) and, once nothing moves, switches to level 2, where
 * falling, sliding, growing and shrinking sprites are advanced. removeGroup uses markGroup's flood
 * fill over visited, pushes a color snapshot for undo and starts the removal animation. update
 * then refills or compacts the board and, when it is still, checks for a remaining move before
 * calling view.gameOver.
 */
package com.selvatia.game.bubble.engine;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.selvatia.game.bubble.BubbleApplication;
import com.selvatia.game.bubble.engine.render.Sprite;
import com.selvatia.game.bubble.media.BitmapCache;

import java.util.Random;
import java.util.Stack;

// Sprite states: 2 = waiting to drop in, 3 = falling, 4 = resting,
// 5 = growing before removal, 6 = shrinking away
public class GameController {
	
    /**
     * Indexed [row][col], with null for an empty cell; this is the same array object as
     * BubbleApplication.grid, so changes here are seen there.
     */
    private Sprite cells[][];
    /**
     * Same size as cells; markGroup fills it, isMarked reads it and countVisited counts it, so it
     * always reflects the last markGroup call.
     */
    public boolean[][] visited;
    
	/**
	 * Both start at 0 until setAcceleration runs, and with 0 the falling and sliding speeds stay
	 * constant.
	 */
	private float gravity, accelerationX;    
    private GameView view;
	/**
	 * Clip rectangle for draw, copied from BubbleApplication.boardRect in initGrid, so sprites
	 * still above the board stay hidden.
	 */
	private RectF boardBounds;
    private Random random; 
    
    GameController(GameView gameview) {
    	view = gameview;
    	// Seeding with uptime gives each run a different color sequence.
    	random = new Random(SystemClock.uptimeMillis());
    	// If BubbleApplication.grid is still null, cells and visited stay null until newGame calls
    	// initGrid again.
    	initGrid();
    }

    /**
     * Builds a falling (state 3) bubble for the cell, placed ratioBubbleRow rows higher than its
     * target. For example, row 2 with ratio 5 and a cell height of 40 gives y = (2 - 5) * 40 =
     * -120; update lets it fall until y passes dstRect.top.
     */
    private Sprite createBubble(int newBubbleRow, int newBubbleCol, int ratioBubbleRow) {
    	Rect destRect = view.getCellRect(newBubbleRow, newBubbleCol);
    	
    	// Colors are 1 to 4, which keeps 0 free to mean an empty cell in the undo snapshots.
    	int newBubbleColor = random.nextInt(4) + 1;
    	Sprite newSprite = new Sprite(destRect, 
    			BitmapCache.getBallBitmap(newBubbleColor));    	    	
    	newSprite.row = newBubbleRow;
    	newSprite.col = newBubbleCol;
    	newSprite.x = newSprite.dstRect.left;
    	newSprite.y = (newBubbleRow - ratioBubbleRow) * 
    		view.getCellRect(0, 0).height();
    	newSprite.velocityY = 0;
    	newSprite.velocityX = 0;
    	newSprite.color = newBubbleColor;
    	newSprite.sliding = false;
    	newSprite.state = 3;
    	
    	return newSprite;
    }
      
    private void initGrid() {    	    	 	
    	// cells[0].length is used as the column count throughout, so a loaded grid needs at least
    	// one row.
    	cells = BubbleApplication.grid;    	
		boardBounds = BubbleApplication.boardRect;
    	
    	if(cells != null) {
			visited = new boolean[cells.length][cells[0].length];
			for(int row = 0; row < cells.length; row++) {
				for(int col = 0; col < cells[0].length; col++) {
					visited[row][col] = false;
				}
			}
		}
    }
    
    /**
     * Restores the last snapshot pushed by removeGroup, where 0 means empty. A sprite whose color
     * already matches and that is not being removed (states 5, 6) is kept as is; the others are
     * rebuilt as resting bubbles.
     */
    public void undo() {
    	if(BubbleApplication.undoStack.size() > 0) {    		
    		// Pushed by removeGroup as an int[][] holding the colors from before the removal; it
    		// is indexed with the current grid's dimensions.
    		int[][] gridData = (int[][]) BubbleApplication.undoStack.pop();    		
    		    		
    		for(int row = 0; row < cells.length; row++) {
    			for(int col = 0; col < cells[0].length; col++) {
    				if(gridData[row][col] == 0)
    					cells[row][col] = null;
    				else {
    					// Rebuilt bubbles are set to state 4 straight away, so they appear in
    					// place without a fall animation.
    					if(cells[row][col] == null) {
    						Rect destRect = view.getCellRect(row, col);
    						Sprite newBubble = new Sprite(destRect, 
        							BitmapCache.getBallBitmap(gridData[row][col]));
    						
    						newBubble.row = row;
    						newBubble.col = col;	        						
    						newBubble.color = gridData[row][col];
    						newBubble.state = 4;
        						
    						cells[row][col] = newBubble;        				
	            		}
	            		else if(cells[row][col].color != gridData[row][col] || cells[row][col].state >= 5) {
	            			Rect destRect = view.getCellRect(row, col);
	            			Sprite newBubble = new Sprite(destRect, 
	            					BitmapCache.getBallBitmap(gridData[row][col]));	        						
							
	        				newBubble.row = row;
	        				newBubble.col = col;	        						
	        				newBubble.color = gridData[row][col];
	        				newBubble.state = 4;
	        						
	        				cells[row][col] = newBubble;
	            		}
    				}
    			}
    		}
    	}
    }
    
    // Returns a bit mask of the columns that are left empty.
    private int compactGrid() {
    	int emptyColumns = 0;    	
    	float reflectTime = 0.5f, 
      		  fallingSpeed = 3.6f;
    	    	
    	// fill empty holes by letting bubbles above them drop down
    	for(int col = cells[0].length - 1; col >= 0; col--) {
    		int fillCellCount = 0;
    		for(int row = cells.length - 1; row > 0; row--) {    			
    			if(cells[row][col] == null) {
    				for(int i = row - 1; i >= 0; i--) {
    					if(cells[i][col] != null) {
    						Sprite sprite = cells[i][col];
    						Rect spriteRect = view.getCellRect(row, col); 
    						sprite.row = row;
    						sprite.dstRect.set(spriteRect);
        							
    						// Only sprites that were resting get a new speed, and each one after
    						// the first is slower: 3.6, 3.1, 2.6 cell heights, and so on. Sprites
    						// already falling keep their velocity.
    						if(sprite.state == 4) {
    							sprite.velocityY = sprite.dstRect.height() * 
    								(fallingSpeed - fillCellCount * reflectTime); 
    							fillCellCount++;
    						}
    						
    						sprite.state = 3;
    						cells[i][col] = null;
    						cells[row][col] = sprite;
    						break;
    					}    					
    				}    				
            	
    				// The bottom cell staying empty after the search means nothing was above it,
    				// so the whole column is empty. One int bit per column covers at most 32
    				// columns.
    				if((cells[row][col] == null) && (row == cells.length - 1))
    					emptyColumns |= 1 << col;
    			}
    		}
    	}
    	
    	// slide non-empty columns to the right over the empty ones
    	if(emptyColumns != 0) {
    		float cellWidth = view.getCellRect(0, 0).width();    		    		
    		int fillColumn = 0;
    		
        	// Each empty column is filled from the nearest non-empty column to its left. Column 0
        	// has nothing on its left, so it is never a target.
        	for(int col = cells[0].length - 1; col > 0; col--) {
        		int bitmask = 1 << col;        		
        		if((emptyColumns & bitmask) == bitmask) {
        			for(int i = col - 1; i >= 0 ; i--) {
        				if(((1 << i) & emptyColumns) == 0) {        					
        					// The first moved column slides at 3.2 cell widths per time unit and
        					// each later one 0.6 slower, e.g. 3.2, 2.6, 2.0.
        					float speed = (3.2f - fillColumn * 0.6f) * cellWidth;
        					
        					for(int row = 0; row < cells.length; row++) {
        						if(cells[row][i] != null) {
        							Sprite sprite = cells[row][i];
        							sprite.col = col;
        							// x keeps the old left edge while dstRect moves to the new
        							// cell, so update animates the slide from the old spot to
        							// dstRect.left.
        							sprite.x = sprite.dstRect.left; 
        							Rect spriteRect = view.getCellRect(row, col); 
        							sprite.dstRect.set(spriteRect);
            							
        							sprite.velocityX = speed;        							
        							cells[row][i] = null;
        							cells[row][col] = sprite;
        							sprite.sliding =  true;
        						}        						
        					}
        					
        					// Marks the source column as empty and the target as filled, so the
        					// emptiness moves left. Trace with five columns and only column 3
        					// empty (01000): 2 moves to 3 (00100), 1 moves to 2 (00010), 0 moves
        					// to 1 (00001). Empty columns end up packed from column 0.
        					emptyColumns = ((1 << i) | emptyColumns) & ~bitmask;
        					fillColumn++;
        					break;
        				}
        			}
        		}
        	}
    	}
    	
    	return emptyColumns;
    }
    
    private int countVisited() {
        int result = 0;
        
        for(int row = 0; row < cells.length; row++)        
            for(int col = 0; col < cells[0].length; col++)
                if(visited[row][col])
                    result += 1;
                    		
		return result;
    }
    
    /**
     * Advances one frame of animation, with deltaTime scaling every speed. Level 1 is the opening
     * drop and level 2 is play.
     */
    protected final void update(float deltaTime) {
		int i = 0, j = 0;
		boolean moving = false, hasDeletion = false;

		if(BubbleApplication.level == 1) {
			float fallingSpeed = 3.6f;			
			
			// release the rows one after another from the bottom up
			for(i = cells.length - 1; i >= 0; i--) {
				// Column 0's sprite stands for its whole row, and a row at rest in state 4 is
				// skipped.
				if((cells[i][0] == null) || (cells[i][0].state != 2)) {					
					if((cells[i][0] != null) && (cells[i][0].state == 3)) {
						for(j = 0; j < cells[0].length; j++) {
							if(cells[i][j] != null) {
								Sprite sprite = cells[i][j];
								
								sprite.y += sprite.velocityY * deltaTime;
								// Landing snaps the sprite to its cell top, so overshoot within a
								// frame never shows.
								if(sprite.y > sprite.dstRect.top) {									
									sprite.y = sprite.dstRect.top;	
									sprite.velocityX = 0.0f;
									sprite.velocityY = 0.0f;							
									sprite.state = 4;
								} else {
									// In this phase gravity is scaled by 3.6, so the opening drop
									// accelerates faster than later falls.
									sprite.velocityY += gravity * deltaTime * fallingSpeed;
									moving = true;
								}
							}
						}
					}
				} else {					
					for(j = 0; j < cells[0].length; j++) {
						if(cells[i][j] != null)
							cells[i][j].state = 3;						
					}
					
					moving = true;
					break;
				}
			}
			
			// When no sprite moved and no row was released, everything has landed and play begins.
			if(!moving) { 
				BubbleApplication.level = 2;
			}
		} else if(BubbleApplication.level == 2) {			
			// nullCount counts cells that are empty or resting (state 4), including resting
			// sprites still sliding; it equals the cell total only when no sprite is falling or
			// being removed.
			int fillCellCount = 0, nullCount = 0;
			float fallingSpeed = 3.6f, fillingSpeed = 3.5f, reflectTime = 0.5f;
			
			// step 1: update bubbles and find out whether any bubble gets removed
			for(i = cells.length - 1; i >= 0; i--) {
				for(j = cells[0].length - 1; j >= 0; j--) {
					if(cells[i][j] == null) {
						nullCount++;
						continue;
					}
					
					if(cells[i][j].state == 4)
						nullCount++;
					
					if(cells[i][j].sliding) {	
						cells[i][j].x += cells[i][j].velocityX * deltaTime;
						cells[i][j].velocityX += accelerationX * deltaTime;
						// Sliding always goes to the right, so passing dstRect.left means the
						// target column is reached.
						if(cells[i][j].x > cells[i][j].dstRect.left) {
							cells[i][j].x = cells[i][j].dstRect.left;
							cells[i][j].sliding = false;
							cells[i][j].velocityX = 0.0f;
							cells[i][j].velocityY = 0.0f;
						}
					}
										
					switch(cells[i][j].state) {
						// Any sprite still waiting starts falling; it moves from the next frame
						// on.
						case 2:
							cells[i][j].state = 3;
							break;
						
						case 3:
							// Velocity is updated before position here, unlike level 1, where
							// position moves first.
							cells[i][j].velocityY += gravity * deltaTime;
							cells[i][j].y += cells[i][j].velocityY * deltaTime;
							if(cells[i][j].y > cells[i][j].dstRect.top) {									
								cells[i][j].y = cells[i][j].dstRect.top;	
								cells[i][j].velocityX = 0.0f;
								cells[i][j].velocityY = 0.0f;							
								cells[i][j].state = 4;
							}
							break;
							
						case 5:
							float chgWidth = cells[i][j].dstRect.width();
							float chgHeight = cells[i][j].dstRect.height();
							// Growth per side each frame is the current width times deltaTime
							// times a tenth of the bitmap width.
							float wRatio = cells[i][j].srcRect.width() * 0.1f;
							
							cells[i][j].dstRect.inset(chgWidth * -1 * deltaTime * wRatio, 
									chgHeight * -1 * deltaTime * wRatio);							
														
							// The growth is capped at 1.15 times the bitmap width. For a 40-pixel
							// bitmap the cap is 46: a rectangle that grew to 50 is inset by (50 -
							// 46) / 2 = 2 per side, giving exactly 46, and then starts shrinking.
							if(cells[i][j].srcRect.width() * 1.15f < cells[i][j].dstRect.width()) {								
								float widthRatio = cells[i][j].dstRect.width() - cells[i][j].srcRect.width() * 1.15f;
								float heightRatio = cells[i][j].dstRect.height() - cells[i][j].srcRect.height() * 1.15f;
								
								widthRatio /= 2;
								heightRatio /= 2;
								cells[i][j].dstRect.inset(widthRatio, heightRatio);								
								cells[i][j].state = 6;
							}
							break;
							
						case 6:
							wRatio = cells[i][j].srcRect.width() * 0.15f;
							chgWidth = cells[i][j].dstRect.width();
							chgHeight = cells[i][j].dstRect.height();
							
							cells[i][j].dstRect.inset(chgWidth * deltaTime * wRatio, 
									chgHeight * deltaTime * wRatio);
							
							// The sprite is removed once its width drops below 0.15 of the bitmap
							// width (6 pixels for a 40-pixel bitmap).
							if(cells[i][j].dstRect.width() < wRatio) {
								cells[i][j] = null;
								hasDeletion = true;
							}
							
							break;							
					}
				}
			}
			
			// Refilling runs only on frames where at least one sprite was actually deleted.
			if(hasDeletion) {
				if(BubbleApplication.gameMode == 1) {
					// drop bubbles into the holes and refill each column from the top
					for(j = cells[0].length - 1; j >= 0; j--) {				
						fillCellCount = 0;
						for(i = cells.length - 1; i >= 0 ; i--) {							  														
							if(cells[i][j] == null) {
								// Searches upward for the nearest sprite to drop into this hole.
								// If there is none, every remaining gap from here up gets a new
								// bubble.
								int offset = i - 1;
								while((offset >= 0) && (cells[offset][j] == null))
									offset--;
								
								if(offset >= 0) {
									Sprite sprite = cells[offset][j];
									sprite.row = i;
									sprite.dstRect.set(view.getCellRect(i, j));
									
									// Resting sprites get staggered speeds as in compactGrid; the
									// count is shared with the new bubbles of the same column.
									if(sprite.state == 4) {
										sprite.velocityY = sprite.dstRect.height() * 
											(fallingSpeed - fillCellCount * reflectTime); 
										fillCellCount++;
									}
		        						
									cells[offset][j] = null;
									cells[i][j] = sprite;
									sprite.state = 3;
								} else if(i >= 0) {
									for(int row = i; row >= 0; row--) {
										if(cells[row][j] == null) {
											// Passing i + 1 stacks the new bubbles right above the
											// board. When rows 0 to 2 are empty, rows 2, 1 and 0
											// start at -1, -2 and -3 cell heights.
											Sprite sprite = createBubble(row, j, i + 1);
											sprite.velocityY = sprite.dstRect.height() * 
												(fallingSpeed - fillCellCount * reflectTime);
											cells[row][j] = sprite;
											fillCellCount++;
										}
									}
								}
							}
						}						
					}
				} else if(BubbleApplication.gameMode == 2) {
					// compact the grid, then fill the emptied columns with new bubbles
					int emptyColumns = compactGrid();
					
					// Relies on compactGrid packing empty columns from column 0 upward, so the
					// loop stops at the first column that is not empty.
					for(i = 0; (1 << i & emptyColumns) == (1 << i); i++) {
						fillCellCount = 0;
						
						for(j = cells.length - 1; j >= 0; j--) {							
							if(cells[j][i] == null) {
								// Starts cells.length rows higher, e.g. with 8 rows row 7 starts
								// at -1 and row 0 at -8 cell heights, with speeds 3.5, 3.0, 2.5,
								// and so on.
								Sprite sprite = createBubble(j, i, cells.length);
								sprite.velocityY = sprite.dstRect.height() * 
									(fillingSpeed - fillCellCount * 0.5f); 
								cells[j][i] = sprite;
							
								fillCellCount++;
							}
						}
					}					    					
				} else {
					// In other modes the emptied columns stay empty.
					compactGrid();
				}
			}
			
			// Runs once per removal: removeGroup sets movesCheckPending, and it is cleared here once the
			// board is still.
			if((nullCount == cells.length * cells[0].length) && 
					BubbleApplication.movesCheckPending) {
				BubbleApplication.movesCheckPending = false;
				if(!BubbleApplication.gameOverPending) {
					// look for any two neighbouring bubbles of the same color
					moving = false;
					for(i = cells.length - 1; i >= 0; i--) {			
						for(j = cells[0].length - 1; j >= 0; j--) {
							if(cells[i][j] == null) continue;
							// Each cell is compared only with its upper and left neighbours, which
							// still covers every adjacent pair once.
							if(    (i == 0 || cells[i - 1][j] == null || cells[i - 1][j].color != cells[i][j].color) 
								&& (j == 0 || cells[i][j - 1] == null || cells[i][j - 1].color != cells[i][j].color) ) continue;
							moving = true;
    						break;
    					}
						
						if(moving) break;
					}
					
					if(!moving) {
						BubbleApplication.gameOverPending = true;
						BubbleApplication.gameOverPendingSince = SystemClock.uptimeMillis();
					}
				}
			}  
			
			// Waiting 600 ms lets the last removal show before view.gameOver runs; the call
			// happens only once, because the flag is cleared first.
			if(BubbleApplication.gameOverPending && ((SystemClock.uptimeMillis() - BubbleApplication.gameOverPendingSince) > 600)) {
				BubbleApplication.gameOverPending = false;
				view.gameOver();
			}
		}
	}
    
    /**
     * accelX speeds up sliding columns and gravity speeds up falling bubbles.
     */
    public final void setAcceleration(float accelX, float gravity) {
    	accelerationX = accelX;
    	this.gravity = gravity;    	
    }

    /**
     * Needs at least one row and one column, since newGrid[0][0] is read for the board rectangle.
     * Every bubble starts in state 2 with speed 2.5 cell heights, and update drops the rows in.
     */
    public final void newGame(int gridRow, int gridCol) {
    	Sprite newGrid[][] = new Sprite[gridRow][gridCol];    	
    	Rect destRect = view.getCellRect(0, 0);    	         
    	float fallingSpeed = destRect.height() * 2.5f; 
    	    	
    	for(int row = 0; row < newGrid.length; row++) {
    		for(int col = 0; col < newGrid[0].length; col++) {
    			Rect cellRect = view.getCellRect(row, col);
    			int newBubbleColor = random.nextInt(4) + 1;
    	    	Sprite newSprite = new Sprite(cellRect, 
    	    			BitmapCache.getBallBitmap(newBubbleColor));    	    	
    	    	newSprite.row = row;
    	    	newSprite.col = col;
    	    	newSprite.color = newBubbleColor;
    	    	newSprite.x = newSprite.dstRect.left;
    	    	// Starts half a grid higher: with 8 rows and height 40, row 0 starts at -160 and
    	    	// row 7 at 120.
    	    	newSprite.y = (row - newGrid.length / 2) * destRect.height();
    	    	newSprite.velocityY = fallingSpeed;
    	    	newSprite.state = 2;
    	    	
    	    	newGrid[row][col] = newSprite;
    	    }
        }
    	
    	BubbleApplication.boardRect = new RectF(newGrid[0][0].dstRect.left,
    			newGrid[0][0].dstRect.top, newGrid[newGrid.length - 1][newGrid[0].length - 1].dstRect.right, 
    			newGrid[newGrid.length - 1][newGrid[0].length - 1].dstRect.bottom);
        BubbleApplication.grid = newGrid;    	
    	BubbleApplication.movesCheckPending = false;
		BubbleApplication.level = 1;
		
		// Loads the new grid, boardRect and a fresh visited array into this controller.
		initGrid();
    }
    
    protected final void draw(Canvas canvas) {
		int i, j;
		canvas.save(Canvas.CLIP_SAVE_FLAG);

		// Clipping hides sprites still above the board, whose y is negative while they fall in.
		canvas.clipRect(boardBounds);
		
		if(BubbleApplication.level == 1) {
			Rect viewportRect = view.getCellRect(0, 0);
			
			for(i = 0; i < cells.length; i++)
				for(j = 0; j < cells[0].length; j++)
					if((cells[i][j] != null) && (cells[i][j].bitmap != null)) { 					
						// In level 1 a waiting sprite is drawn only once it lies below the first
						// cell's top.
						if(cells[i][j].state != 2) 
							canvas.drawBitmap(cells[i][j].bitmap, cells[i][j].x, cells[i][j].y, null);
						else {
							if((cells[i][j].state == 5) ||
									(cells[i][j].state == 6))
								canvas.drawBitmap(cells[i][j].bitmap, cells[i][j].srcRect, cells[i][j].dstRect, null);
							else if(cells[i][j].y > viewportRect.top)
								canvas.drawBitmap(cells[i][j].bitmap, cells[i][j].x, cells[i][j].y, null);
						}
					}
		} else {
			for(i = 0; i < cells.length; i++) {
				for(j = 0; j < cells[0].length; j++) {
					if((cells[i][j] == null) || (cells[i][j].state == 2))
						continue;
					
					if((cells[i][j].bitmap == null))
						continue;
					
					// States 5 and 6 are drawn scaled from srcRect to the animated dstRect; other
					// sprites are drawn unscaled at x, y.
					if((cells[i][j].state == 5) || 
					   (cells[i][j].state == 6))
						canvas.drawBitmap(cells[i][j].bitmap, cells[i][j].srcRect, cells[i][j].dstRect, null);
					else
						canvas.drawBitmap(cells[i][j].bitmap, cells[i][j].x, cells[i][j].y, null);
				}
			}
		}
		
		canvas.restore();
	}
   
    /**
     * Returns the group size when at least two bubbles are connected; a single bubble returns 0,
     * and then no snapshot is pushed.
     */
    public final int removeGroup(int startRow, int startCol) {
	    int result = markGroup(startRow, startCol);
	    
	    if(result >= 2) {
	        // The snapshot is taken before any state changes and stores each color, with 0 for
	        // empty; undo restores exactly this.
	        int[][] gridRecord = new int[cells.length][cells[0].length];
	        
	        for(int row = 0; row < cells.length; row++) {
    			for(int col = 0; col < cells[0].length; col++) {
    				if(cells[row][col] == null)
    					gridRecord[row][col] = 0;
    				else
    					gridRecord[row][col] = cells[row][col].color;
    			}
    		}
    		    		
	        BubbleApplication.undoStack.push(gridRecord);
	        
	        // Tells update to check for remaining moves once the board is still again.
	        BubbleApplication.movesCheckPending = true;
	        	        
	        for(int row = 0; row < visited.length; row++) {
	            for(int col = 0; col < visited[0].length; col++) {
	                if(!visited[row][col])
	                    continue;
	                
	                if(cells[row][col] == null)
	                    continue;
	                
	                cells[row][col].velocityX = 0.0f;
	                cells[row][col].velocityY = 0.0f;
	                // State 5 starts the grow-then-shrink animation, after which update deletes
	                // the sprite and refills.
	                cells[row][col].state = 5;
	            }
	        }
	    } else {
	    	result = 0;
	    }
	
	    return result;
	}
   
    /**
     * Returns -1 for no grid, out of range or an empty cell, otherwise a color from 1 to 4.
     */
    public final int getColor(int row, int col) {
    	if((cells == null) || (row < 0) || (row >= cells.length) || 
    	   (col < 0) || (col >= cells[0].length))
			return -1;
		else if(cells[row][col] == null)
			return -1;
		else
			return cells[row][col].color;
    }
    
    public final boolean isMarked(int row, int col) {
    	if(cells == null || visited == null)
    		return false;
    	else if((row < 0) || (row >= cells.length) || (col < 0) || (col >= cells[0].length))
			return false;

    	return visited[row][col];
    }

    /**
     * True when the cell is resting and at least one of its four neighbours is resting with the
     * same color.
     */
    public final boolean hasSameNeighbour(int row, int col) {
    	boolean result = false;
    	if((row < 0) || (row >= cells.length) || (col < 0) || (col >= cells[0].length))
    		return result;
    	
    	Sprite cell = cells[row][col];
    	if(cell == null)
    		return result;
    	else if(cell.state != 4)
    		return result;
    	
    	// Uses the sprite's own row and col, so it relies on those matching its grid position,
    	// which compactGrid and update keep when moving sprites.
    	if(cell.col - 1 >= 0) {
        	if(    (cells[cell.row][cell.col - 1] != null) 
                && (cells[cell.row][cell.col - 1].state == 4)
                && (cell.color == cells[cell.row][cell.col - 1].color) ) {
        		result = true;
        	}
        }
        
        if(cell.col + 1 < cells[0].length) {
            if(    (cells[cell.row][cell.col + 1] != null) 
            	&& (cells[cell.row][cell.col + 1].state == 4)
            	&& (cell.color == cells[cell.row][cell.col + 1].color) ) {
                result |= true;
            }
        }
        
        if(cell.row - 1 >= 0) {
            if(    (cells[cell.row - 1][cell.col] != null) 
            	&& (cells[cell.row - 1][cell.col].state == 4)
            	&& (cell.color == cells[cell.row - 1][cell.col].color) ) {
                result |= true;
            }
        }

        if(cell.row + 1 < cells.length) {
            if(    (cells[cell.row + 1][cell.col] != null)
            	&& (cells[cell.row + 1][cell.col].state == 4)
            	&& (cell.color == cells[cell.row + 1][cell.col].color) ) {
                result |= true;
            }            
        }

    	return result;
    }
    
    // Marks the group of same-colored resting bubbles around the cell and returns the number of marked cells.
    public final int markGroup(int row, int col) {
    	int result = 0;
    	if((row < 0) || (row >= cells.length) || (col < 0) || (col >= cells[0].length))
    		return result;
    	
    	Sprite cell = cells[row][col];
    	// visited is cleared first, so an empty or not resting start cell marks nothing and
    	// counts 0.
    	if(visited != null) {
    		for(int i = 0; i < cells.length; i++) {
    			for(int j = 0; j < cells[0].length; j++) {
    				visited[i][j] = false;
    			}
    		}
    	}
    	
    	if((cell != null) && (cell.state == 4)) {
	    	// Used as a stack, so the fill is depth-first.
	    	Stack<Sprite> queue = new Stack<Sprite>();
	    	queue.push(cell);
	        	
	    	while(!queue.isEmpty()) {
	            Sprite current = queue.pop();            
	            // Marking on pop means a sprite can be pushed twice before it is visited; popping
	            // it again just sets the same flag.
	            visited[current.row][current.col] = true;
	                                
	            if(current.col - 1 >= 0) {
	                Sprite sprite = cells[current.row][current.col - 1];
	                if(    (sprite != null) 
	                    && (sprite.state == 4)                		
		        		&& (sprite.color == current.color) 
		        		&& (!visited[current.row][current.col - 1]) ) {
		            	queue.push(sprite);
		            }
	        	}
	                
	            if(current.col + 1 < cells[0].length) {
	            	Sprite sprite = cells[current.row][current.col + 1];
	            	if(    (sprite != null)
	            		&& (sprite.state == 4)
	            		&& (sprite.color == current.color) 
	            		&& (!visited[current.row][current.col + 1]) ) {
	            		queue.push(sprite);
	            	}
	            }
	            	            
	            if(current.row - 1 >= 0) {
	            	Sprite sprite = cells[current.row - 1][current.col];
	            	if(    (sprite != null) 
	            		&& (sprite.state == 4)
	            		&& (sprite.color == current.color) 
	            		&& (!visited[current.row - 1][current.col]) ) {            			
	            		queue.push(sprite);
	            	}
	            }
	            	
	            if(current.row + 1 < cells.length) {
	                Sprite sprite = cells[current.row + 1][current.col];
	                if(    (sprite != null) 
	                    && (sprite.state == 4)
	                    && (sprite.color == current.color) 
	                    && (!visited[current.row + 1][current.col]) ) {                    
	                	queue.push(sprite);
	                }
	            }
	        }
    	}
                
    	// The count includes the start cell, so an isolated resting bubble returns 1.
    	result = countVisited();    	
    	return result;
    }
}
