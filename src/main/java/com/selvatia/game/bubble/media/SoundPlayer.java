/*
 * Plays five short sound clips through one SoundPool, chosen by index 0 to 4. The constructor
 * loads every clip and keeps the ids SoundPool returns in soundIds. playSound looks one of them up
 * and plays it at the current media volume. release frees the pool, after which the player must
 * not be used.
 */
package com.selvatia.game.bubble.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import org.sword.ha.bubble.R;

public final class SoundPlayer {

    private SoundPool   soundPool;
    private int[]       soundIds;
    private Context     context;

    public SoundPlayer(Context context) {
        this.context = context;
        // Up to six streams may play at once on the music stream.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        soundIds = new int[5];
        soundIds[0] = soundPool.load(context, R.raw.sound_a, 1);
        soundIds[1] = soundPool.load(context, R.raw.sound_b, 1);
        soundIds[2] = soundPool.load(context, R.raw.sound_c, 1);
        soundIds[3] = soundPool.load(context, R.raw.sound_d, 1);
        soundIds[4] = soundPool.load(context, R.raw.sound_e, 1);
    }

    /** Frees the pool's native streams and samples once the player's screen is gone. */
    public final void release() {
        soundPool.release();
    }

    public final void playSound(int index) {
        // Indexes outside 0 to 4 are ignored without error.
        if ((index < 0) || (index >= soundIds.length)) {
            return;
        } else {

            // Play at the current media volume relative to its maximum.
            AudioManager audioManger = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float curVolume = (float) audioManger.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = (float) audioManger.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Example: volume 5 of a maximum 15 gives about 0.33, applied to both left and right.
            float volume = curVolume / maxVolume;

            // Priority 1, no loop, normal playback rate.
            soundPool.play(soundIds[index], volume, volume, 1, 0, 1.0f);
        }
    }
}
