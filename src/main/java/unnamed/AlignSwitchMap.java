/*
 * Builds a lookup from Paint.Align ordinals to case numbers: LEFT gives 1, RIGHT gives 2, and
 * every other ordinal stays 0.
 */
package unnamed;

import android.graphics.Paint;

public abstract class AlignSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] ordinals = new int[Paint.Align.values().length];
        // If a constant is absent at run time, NoSuchFieldError is caught and that slot keeps 0,
        // so class setup still succeeds.
        try {
            ordinals[Paint.Align.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Paint.Align.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Align = ordinals;
    }
}
