/*
 * Draws floating numbers: addParticle adds a number that drifts at the speed set by setSpeed,
 * captured at creation, so later setSpeed calls affect only newer numbers. Each draw fades every
 * number by ten percent, so fading follows the draw rate, and update moves them and drops faded
 * ones. A separate cursor number is shown fully opaque while active.
 */
package com.selvatia.game.bubble.engine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.selvatia.game.bubble.engine.render.NumberDrawer;

import java.util.ArrayList;

public final class ParticleSystem {
	private Paint paint = new Paint();
	private float velocityX, velocityY;
	private ArrayList particles;
	private BubbleState cursor;
	
	public boolean active;
	
	public ParticleSystem() {
		paint.setAntiAlias(true);
		particles = new ArrayList();
		cursor = new BubbleState();
	}
	
	// draws the number and fades it out a little
	private void drawParticle(Canvas canvas, BubbleState particle) {
		paint.setAlpha(particle.alpha);
		NumberDrawer.drawNumber(particle.value, particle.x, particle.y, canvas, paint);
		
		// The int cast truncates, so alpha keeps dropping until update removes the particle below
		// 10.
		particle.alpha = (int) (particle.alpha * 0.9f);		
	}
	
	public final void addParticle(float x, float y, int value, int color) {
		BubbleState particle = new BubbleState();
		particle.x = x;
		particle.y = y;
		particle.velocityX = velocityX;
		particle.velocityY = velocityY;
		particle.value = value;
		particle.color = color;
		particle.alpha = 255;
		
		particles.add(particle);
	}
	
	public final void draw(Canvas canvas) {
		if(particles.size() > 0) {
			int size = particles.size();
			for(int i = 0; i < size; i++)
				drawParticle(canvas, (BubbleState) particles.get(i));
		}
		
		if(active) {
			// The preview number stays opaque while it is shown.
			cursor.alpha = 255;
			drawParticle(canvas, cursor);
		}
	}
	
	public final void update(float deltaTime) {
		BubbleState particle;
		
		int size = particles.size();
		for(int i = 0; i < size; i++) {
			particle = (BubbleState) particles.get(i);
			if(particle.alpha < 10) {
				// The break stops the pass, so at most one faded particle is removed per call and
				// the rest skip moving that frame.
				particles.remove(i);
				break;
			}
			
			particle.x += particle.velocityX * deltaTime;
			particle.y += particle.velocityY * deltaTime;
		}
	}
	
	public final void setSpeed(float gravity) {
		velocityX = 0.0f;
		velocityY = gravity;
	}
	
	public final void moveCursor(float x, float y) {
		if(active) {
			cursor.x = x;
			cursor.y = y;
		}
	}

	public final void showCursor(float x, float y, int value, int color) {
		cursor.x = x;
		cursor.y = y;
		cursor.value = value;
		cursor.color = color;
		active = true;
	}
}
