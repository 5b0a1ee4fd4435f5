/*
 * Timer sounds, each carrying a stored value, a name string and a raw audio resource. valueOf(int)
 * and getValue convert to and from the stored value, while getPosition and fromPosition convert to
 * and from a list position. The position order differs from the value order, so the two numberings
 * must not be mixed. Unknown values and positions fall back to NONE, whose file resource -1 is
 * never played.
 */
package io.sydarix.strong.sound;

import android.content.Context;
import android.media.MediaPlayer;

import io.sentry.Sentry;
import io.sydarix.strong.R;

public enum TimerSound {
    // Be aware every int must be unique
    BOXING_BELL(0, R.string.settings__sound_boxing_bell, R.raw.boxing_bell),
    RADAR(1, R.string.settings__sound_radar, R.raw.radar),
    SHORT_BELL(2, R.string.settings__sound_short_bell, R.raw.short_bell),
    DELIGHTFUL(3, R.string.settings__sound_delightful, R.raw.delightful),
    CHIME(4, R.string.settings__sound_chime, R.raw.melody_chime),
    TRI_TONE(5, R.string.settings__sound_tri_tone, R.raw.tritone_revised),
    NONE(99, R.string.bodyparts__none, -1);

    private int value;
    private int nameResource;
    private int fileResource;

    TimerSound(int value, int nameResource, int fileResource) {
        this.value = value;
        this.nameResource = nameResource;
        this.fileResource = fileResource;
    }

    public int getValue() {
        return value;
    }

    public int getNameResource() {
        return nameResource;
    }

    public int getFileResource() {
        return fileResource;
    }

    /**
     * Position order is BOXING_BELL, RADAR, DELIGHTFUL, CHIME, SHORT_BELL, TRI_TONE, then NONE at
     * 6; for example SHORT_BELL has value 2 but position 4, and fromPosition(4) returns it again.
     */
    public int getPosition() {
        if (value == BOXING_BELL.getValue())
            return 0;
        if (value == RADAR.getValue())
            return 1;
        if (value == DELIGHTFUL.getValue())
            return 2;
        if (value == CHIME.getValue())
            return 3;
        if (value == SHORT_BELL.getValue())
            return 4;
        if (value == TRI_TONE.getValue())
            return 5;
        return 6;
    }

    /**
     * Overloads the enum's valueOf(String); any value without a match, such as 99 or 42, yields
     * NONE.
     */
    public static TimerSound valueOf(int value) {
        if (value == BOXING_BELL.getValue()) {
            return BOXING_BELL;
        } else if (value == RADAR.getValue()) {
            return RADAR;
        } else if (value == DELIGHTFUL.getValue()) {
            return DELIGHTFUL;
        } else if (value == CHIME.getValue()) {
            return CHIME;
        } else if (value == SHORT_BELL.getValue()) {
            return SHORT_BELL;
        } else {
            return value == TRI_TONE.getValue() ? TRI_TONE : NONE;
        }
    }

    public static TimerSound fromPosition(int position) {
        switch (position) {
            case 0:
                return BOXING_BELL;
            case 1:
                return RADAR;
            case 2:
                return DELIGHTFUL;
            case 3:
                return CHIME;
            case 4:
                return SHORT_BELL;
            case 5:
                return TRI_TONE;
            default:
                return NONE;
        }
    }

    public void play(Context context) {
        if (this == NONE)
            return;
        MediaPlayer mp = MediaPlayer.create(context, fileResource);
        if (mp == null) {
            // no clue how, but this might happen. => report it to sentry and return.
            Sentry.captureException(new NullPointerException("MediaPlayer.create() returned null.\nthis=" + this.name()));
            return;
        }
        // The player releases itself when playback ends, so callers keep no reference and need not
        // release it.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }
}
