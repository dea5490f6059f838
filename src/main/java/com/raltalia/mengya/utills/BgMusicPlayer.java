/*
 * Keeps at most one MediaPlayer for background music. play releases any earlier player, then
 * builds, prepares and starts a new one from an asset. pause and resume share the paused flag, so
 * resume only restarts music that pause stopped. release frees the player and also cleans up after
 * a failed play, leaving mediaPlayer null so later pause and resume calls do nothing.
 */
package com.raltalia.mengya.utills;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 背景音乐: plays one music file from the assets, looping if asked, and follows the screen's
 * pause and resume.
 */
public class BgMusicPlayer {

    private static final String TAG = BgMusicPlayer.class.getSimpleName();

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean paused;

    private BgMusicPlayer(Context context) {
        // Holds the application context, so the player does not keep a reference to the screen
        // that created it.
        this.context = context.getApplicationContext();
    }

    public static BgMusicPlayer create(Context context) {
        return new BgMusicPlayer(context);
    }

    /**
     * Starts the asset file, e.g. "bg_music1.ogg", replacing anything that was playing.
     */
    public void play(String assetName, boolean loop) {
        release();
        mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor afd = context.getAssets().openFd(assetName)) {
            // Assets are packed inside the APK, so the offset and length pick this file's bytes
            // out of the package's descriptor.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.setLooping(loop);
            // prepare is synchronous, so start is only called once the player is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            paused = false;
        } catch (Exception e) {
            Log.e(TAG, "play " + assetName + " failed", e);
            // Any failure in opening, preparing or starting frees the new player, so no
            // half-set-up player remains.
            release();
        }
    }

    public void resume() {
        if (mediaPlayer != null && paused) {
            mediaPlayer.start();
            paused = false;
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        paused = false;
    }
}
