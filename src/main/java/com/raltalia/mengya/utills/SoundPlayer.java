/*
 * Loads the five game sound effects into one SoundPool when created and plays them by their index
 * in SOUNDS. release frees the pool, after which play does nothing.
 */
package com.raltalia.mengya.utills;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.raltalia.mengya.R;

/**
 * 游戏音效: 0 = 抓取, 1 and 2 = 没抓中, 3 and 4 = 抓中.
 */
public class SoundPlayer {

    private static final int[] SOUNDS = {
            R.raw.sound_grab, R.raw.sound_lose1, R.raw.sound_lose2, R.raw.sound_win1, R.raw.sound_win2
    };

    private SoundPool soundPool;
    private final int[] soundIds = new int[SOUNDS.length];

    private SoundPlayer(Context context) {
        // Allows at most two sounds at once; a further play makes the pool stop one of the running
        // streams.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        for (int i = 0; i < SOUNDS.length; i++) {
            // load is asynchronous and returns the sample id stored at the same index; a play that
            // comes before its sample has loaded may stay silent.
            soundIds[i] = soundPool.load(context, SOUNDS[i], 1);
        }
    }

    public static SoundPlayer create(Context context) {
        return new SoundPlayer(context);
    }

    public void play(int index) {
        // An index outside 0 to 4 is ignored rather than throwing.
        if (soundPool != null && index >= 0 && index < soundIds.length) {
            // Plays at full volume on both channels, with priority 1, no loop and normal rate.
            soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
