/*
 * Builds a lookup from each Paint.Align ordinal to a small case number for switches: RIGHT gives
 * 1, CENTER gives 2, and any other value, such as LEFT, stays 0. A second table over AlignMode
 * ordinals is built the same way.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintAlignSwitchMap {

    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] iArr = new int[Paint.Align.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot 0 instead of
        // failing class initialisation.
        try {
            iArr[Paint.Align.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Paint.Align.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Align = iArr;
        // This table is filled but never stored.
        int[] modes = new int[AlignMode.values().length];
        try {
            modes[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[1] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
