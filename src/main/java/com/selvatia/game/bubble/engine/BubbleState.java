package com.selvatia.game.bubble.engine;

/**
 * Plain field holder; every field is zero until set.
 */
final class BubbleState {
	// Bubble information
	int row;
	int column;
	int color;
	/** number shown, and its alpha (0..255) */
	int value;
	int alpha;

	// Bubble physics
	float x;
	float y;
	float velocityX;
	float velocityY;
}
