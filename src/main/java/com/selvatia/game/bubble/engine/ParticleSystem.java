package com.selvatia.game.bubble.engine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.selvatia.game.bubble.engine.render.NumberDrawer;

import java.util.ArrayList;

/**
 * Floating numbers that fade out, plus one cursor number shown while active.
 */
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
	private void drawParticle(Canvas canvas, BubbleState bullet) {
		paint.setAlpha(bullet.alpha);
		NumberDrawer.drawNumber(bullet.value, bullet.x, bullet.y, canvas, paint);
		
		// Alpha drops by a tenth per draw: 255, 229, 206 and so on; below 10 comes after roughly
		// 30 draws.
		bullet.alpha = (int) (bullet.alpha * 0.9f);		
	}
	
	public final void addParticle(float x, float y, int drawOffset, int count) {
		BubbleState bullet = new BubbleState();
		bullet.x = x;
		bullet.y = y;
		// The velocity is copied at creation, so a later setSpeed only affects new particles.
		bullet.velocityX = velocityX;
		bullet.velocityY = velocityY;
		bullet.value = drawOffset;
		bullet.count = count;
		bullet.alpha = 255;
		
		particles.add(bullet);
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
		BubbleState bullet;
		
		int size = particles.size();
		for(int i = 0; i < size; i++) {
			bullet = (BubbleState) particles.get(i);
			// At most one faded particle is removed per update, and the particles after it don't
			// move on that update.
			if(bullet.alpha < 10) {
				particles.remove(i);
				break;
			}
			
			bullet.x += bullet.velocityX * deltaTime;
			bullet.y += bullet.velocityY * deltaTime;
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

	public final void showCursor(float x, float y, int drawOffset, int count) {
		cursor.x = x;
		cursor.y = y;
		cursor.value = drawOffset;
		cursor.count = count;
		active = true;
	}
}
