package io.sydarix.strong.sound;

import android.content.Context;
import android.media.MediaPlayer;

import io.sentry.Sentry;
import io.sydarix.strong.R;

/**
 * The sounds that can be played when a workout is finished.
 */
public enum FinishWorkoutSound {
    REGULAR(R.raw.finish_normal),
    PR(R.raw.finish_pr),
    SPECIAL(R.raw.finish_super);

    int fileRes;

    FinishWorkoutSound(int fileRes) {
        this.fileRes = fileRes;
    }

    public void play(Context context) {
        MediaPlayer mp = MediaPlayer.create(context, fileRes);
        // create() can return null; report it and skip the sound rather than crash.
        if (mp == null) {
            // no clue how, but this might happen. => report it to sentry and return.
            Sentry.captureException(new NullPointerException("MediaPlayer.create() returned null.\nthis=" + this.name()));
            return;
        }
        // The player releases itself when done. No reference is kept, so it cannot be stopped
        // early.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }
}
