package com.selvatia.game.bubble.engine;

import android.os.SystemClock;

final class GameLoop extends Thread {

	private GameView view;

	GameLoop(GameView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		long startedAt; // Time the loop started.
		long delta; // Time taken to execute a loop.

		// GameView interrupts the loop when it leaves its window, which ends it.
		while (!isInterrupted()) {
			startedAt = SystemClock.uptimeMillis();

			// Refresh the screen
			if (!view.paused) {
				GameView.drawFrame(view);
			}

			// Wait if paused.
			synchronized (view.lock) {
				// Rechecks paused after every wakeup; an interrupt ends the loop.
				while (view.paused) {
					try {
						view.lock.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}

			// Is this frame taking less than the 20 ms target? Sleep for the rest.
			delta = SystemClock.uptimeMillis() - startedAt;
			// A 7 ms frame sleeps 13 ms; a frame of 20 ms or more starts the next one at once.
			if (delta < 20L) {
				try {
					Thread.sleep(20L - delta);
				} catch (Exception e) {
					return;
				}
			}
		}
	}
}
