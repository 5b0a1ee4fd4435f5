/*
 * Lists the selectable timer sounds. Each one pairs a stored integer value, a display-name string
 * and a raw audio resource. getValue and valueOf(int) convert to and from the stored number, while
 * getPosition and fromPosition convert to and from a list index. The two numbering schemes agree
 * for 0 to 5 and differ only for NONE, which is stored as 99 but sits at index 6.
 */
package io.sydarix.strong.common.enums;

import android.support.annotation.RawRes;
import android.support.annotation.StringRes;

import io.sydarix.strong.R;

public enum TimerSound {

    BOXING_BELL(0, R.string.boxing_bell, R.raw.boxing_bell),
    DOUBLE_GONG(1, R.string.double_gong, R.raw.double_gong),
    IRON_PLATES(2, R.string.iron_plates, R.raw.iron_plates),
    LONG_BELL(3, R.string.long_bell, R.raw.long_bell),
    SHORT_BELL(4, R.string.short_bell, R.raw.short_bell),
    TRI_TONE(5, R.string.tri_tone, R.raw.tri_tone),
    /**
     * NONE has no audio, so its file resource is -1 rather than a raw resource id.
     */
    NONE(99, R.string.none, -1);

    private int value;
    private int nameResource;
    private int fileResource;

    TimerSound(@RawRes int value, int nameResource, int fileResource) {
        this.value = value;
        this.nameResource = nameResource;
        this.fileResource = fileResource;
    }
    
    public int getValue() {
        return this.value;
    }
    
    @StringRes public int getNameResource() {
        return nameResource;
    }
    
    @RawRes public int getFileResource() {
        return this.fileResource;
    }
    
    /**
     * This matches on value, so NONE returns 6, the index after the six sounds.
     */
    public int getPosition() {
        if (value == BOXING_BELL.getValue()) { return 0; }
        else if (value == DOUBLE_GONG.getValue()) { return 1; }
        else if (value == IRON_PLATES.getValue()) { return 2; }
        else if (value == LONG_BELL.getValue()) { return 3; }
        else if (value == SHORT_BELL.getValue()) { return 4; }
        else if (value == TRI_TONE.getValue()) { return 5; }
        else { return 6; }
    }
    
    /**
     * This overloads the enum's built-in valueOf(String). Any unmatched number, such as 42, gives
     * NONE rather than throwing.
     */
    public static TimerSound valueOf(int value) {
        if (value == TimerSound.BOXING_BELL.getValue()) { return BOXING_BELL; }
        else if (value == TimerSound.DOUBLE_GONG.getValue()) { return DOUBLE_GONG; }
        else if (value == TimerSound.IRON_PLATES.getValue()) { return IRON_PLATES; }
        else if (value == TimerSound.LONG_BELL.getValue()) { return LONG_BELL; }
        else if (value == TimerSound.SHORT_BELL.getValue()) { return SHORT_BELL; }
        else if (value == TimerSound.TRI_TONE.getValue()) { return TRI_TONE; }
        else { return NONE; }
    }

    /**
     * Index 6 and any out-of-range index, such as -1, give NONE.
     */
    public static TimerSound fromPosition(int position) {
        switch (position) {
            case 0: return BOXING_BELL;
            case 1: return DOUBLE_GONG;
            case 2: return IRON_PLATES;
            case 3: return LONG_BELL;
            case 4: return SHORT_BELL;
            case 5: return TRI_TONE;
            default: return NONE;
        }
    }

}
