/*
 * Keeps only the latest touch event given to setEvent and applies it on the next process call; any
 * earlier event that process has not handled yet is overwritten. A press inside the menu or undo
 * rectangle arms that button, moving off it disarms it, and releasing on it opens the menu or
 * undoes. Other releases clear any selection or place a bubble. With no new event, a board press
 * held over 500 ms highlights the cell under the last touch.
 */
package com.selvatia.game.bubble.engine;

import android.os.SystemClock;

import com.selvatia.game.bubble.BubbleApplication;

final class TouchHandler {
    
	private int action;
	private float touchX, touchY;
	private GameView view;
	
	public TouchHandler(GameView gameview) {
	    view = gameview;
	    action = 0;
	}
	
	public final void process() {
		if(action != 0) {
		    switch(action) {
		    case 2:	// move
		        if(view.leftButtonDown) {
		            // Leaving the button clears the flag, so a later release there does nothing
		            // and further moves update the board position.
		            view.leftButtonDown = BubbleApplication.menuButtonRect != null && BubbleApplication.menuButtonRect.contains(touchX, touchY);
		        } else if(view.rightButtonDown) {
		            view.rightButtonDown = BubbleApplication.undoButtonRect != null && BubbleApplication.undoButtonRect.contains(touchX, touchY);
		        } else {
		            view.touchX = touchX;
		            view.touchY = touchY;
		        }
		        break;

		    case 1:	// press
		        view.pressed = true;
		        view.startTime = SystemClock.uptimeMillis();
		        view.touchX = touchX;
                view.touchY = touchY;
                
		        // menuButtonRect and undoButtonRect are the buttons; a press elsewhere is a
		        // board touch.
		        if(BubbleApplication.menuButtonRect != null && 
		           BubbleApplication.menuButtonRect.contains(view.touchX, view.touchY)) {
		            view.leftButtonDown = true;
		        } else if(BubbleApplication.undoButtonRect != null && 
		                 BubbleApplication.undoButtonRect.contains(view.touchX, view.touchY)) {		        
		            view.rightButtonDown = true;
		        }		        
		        
		        break;

		    case 3:	// release
		        view.pressed = false;
		        if(view.leftButtonDown) {
		            if(BubbleApplication.menuButtonRect != null &&
		               BubbleApplication.menuButtonRect.contains(touchX, touchY)) {		               
		                // The menu opens only when the view has an activity.
		                if(view.activity != null) {		                    
		                    GameView.openMenu(view);
		                }		                
		            }
		            
		            view.leftButtonDown = false;
		            break;
		        } else if(view.rightButtonDown) {
		            if(BubbleApplication.undoButtonRect != null &&
		               BubbleApplication.undoButtonRect.contains(touchX, touchY)) {
		                view.undo();
		            }
		            
		            view.rightButtonDown = false;
		            break;
		        }
		        // a release outside the buttons is handled like case 4

		    case 4:
		        view.pressed = false;
                view.leftButtonDown = false;
                view.rightButtonDown = false;
                                    
                if(view.hasSelection) {
                    GameView.clearSelection(view);
                    GameView.hidePreview(view);                            
                } else {
                	// Placing happens only when nothing is selected; a release with a selection
                	// just clears it.
                	view.placeBubble(touchX, touchY);
                }
		        
		        break;
		    }
		    
		    // Resetting the action makes each event take effect once.
		    action = 0;
		} else if(view.pressed && 
			 !view.leftButtonDown && 
	         !view.rightButtonDown) {
			// long press
			if(SystemClock.uptimeMillis() - view.startTime > 500)
				view.highlightCell(view.touchX, view.touchY);
		}

	}
	
	public final void setEvent(int touchAction, float x, float y) {
		action = touchAction;
	    touchX = x;
	    touchY = y;
	}
}
