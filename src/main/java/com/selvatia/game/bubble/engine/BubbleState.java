package com.selvatia.game.bubble.engine;

/**
 * Plain field holder; every field is zero until set.
 */
final class BubbleState {
	// Bubble information
	int row;
	int column;
	int color;

	// Bubble physics
	float posX;
	float posY;
	float velX;
	float velY;
}
