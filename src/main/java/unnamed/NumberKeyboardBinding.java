package unnamed;

import android.view.View;

/**
 * The twelve keys of NumberKeyboardView, filled in by the view once every key is found.
 */
public final class NumberKeyboardBinding {
    public View digit0;
    public View digit1;
    public View digit2;
    public View digit3;
    public View digit4;
    public View digit5;
    public View digit6;
    public View digit7;
    public View digit8;
    public View digit9;
    public View decimalKey;
    public View deleteKey;

    public NumberKeyboardBinding(int unused) {
    }
}
