/*
 * Maps each short sound effect to its raw resource; get wraps it in a new MediaPlayerUtil on every
 * call and passes the vibration flag through.
 */
package io.sydarix.strong.sound;

import android.content.Context;

import io.sydarix.strong.R;
import io.sydarix.strong.util.MediaPlayerUtil;

public enum EffectSound {
    CLICK(R.raw.click),
    TOGGLE(R.raw.toggle),
    CHECKMARK(R.raw.checkmark_revised),
    SWIPE_TO_DELETE(R.raw.swipe_delete);

    int fileRes;

    EffectSound(int fileRes) {
        this.fileRes = fileRes;
    }

    public MediaPlayerUtil get(Context context, boolean setVibration) {
        return new MediaPlayerUtil(context, fileRes, setVibration);
    }
}
