/*
 * Wraps a MediaPlayer for one sound that can be replayed, and plays it only when sounds are turned
 * on. A failed create or a bad player state is reported to Sentry instead of being thrown.
 */
package io.sydarix.strong.util;

import android.content.Context;
import android.media.MediaPlayer;

import io.sentry.Sentry;

public class MediaPlayerUtil {

    public MediaPlayer mediaPlayer;

    private boolean playSounds;

    public MediaPlayerUtil(Context context, int sound, boolean playSounds) {
        this.playSounds = playSounds;
        mediaPlayer = MediaPlayer.create(context, sound);
        // When create gives null, play and release both do nothing later.
        if (mediaPlayer == null) {
            Sentry.captureException(new NullPointerException("MediaPlayer.create() returned null."));
        }
    }

    public void play() {
        if (mediaPlayer == null) return;
        if (!playSounds) return;
        try {
            playWhenReady();
        } catch (IllegalStateException ex) {
             Sentry.captureException(new IllegalStateException("MediaPlayer - Cannot play (invalid state)"));
        }
    }

    private void playWhenReady() throws IllegalStateException {
        // Seeking to the start first lets each call replay the sound from the beginning.
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
    }

}
