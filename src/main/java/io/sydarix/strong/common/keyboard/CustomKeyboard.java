/*
 * Wraps a KeyboardView built from an XML keyboard layout, plus a plate calculator panel that can
 * be laid over it. The constructor loads the layout, turns off key previews, routes the panel's
 * close action to hidePlateCalculator and relabels the decimal key for the default locale.
 * showCustomKeyboard and hideCustomKeyboard toggle the keyboard and hide the panel along with it.
 * showPlateCalculator sizes the panel to the keyboard's current bounds, and a plate calculator
 * flag picks the hide key's icon.
 */
package io.sydarix.strong.common.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.module.plate_calculator.PlateCalculatorView;
import io.sydarix.strong.common.keyboard.module.plate_calculator.PlateCollection;

import java.text.DecimalFormatSymbols;

public class CustomKeyboard {
    /**
     * Negative primary codes mark action keys in the layout; setPlateCalculatorKey uses the hide
     * key's code to find the key whose icon it swaps.
     */
    private static final int KEY_NORMAL_HIDE_KEYBOARD = -10;
    private static final int KEY_NORMAL_REST_TIMER = -11;
    private static final int KEY_NORMAL_TAG = -12;
    private static final int KEY_NORMAL_DELETE = -13;
    private static final int KEY_NORMAL_NEXT = -14;

    private KeyboardView keyboardView;
    private PlateCalculatorView plateCalculatorView;
    private boolean plateCalculatorEnabled;

    /**
     * plateCalculatorView must be non-null: it is dereferenced here and by every show and hide
     * call.
     */
    public CustomKeyboard(Context context, KeyboardView keyboardView, int keyboardLayoutResID, PlateCalculatorView plateCalculatorView) {
        Keyboard keyboard = new Keyboard(context, keyboardLayoutResID);
        this.keyboardView = keyboardView;
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setPreviewEnabled(false);
        initPlateCalculatorView(plateCalculatorView);
        // Must follow setKeyboard, since it walks the keys of the keyboard just set.
        setDecimalSeparatorButton();

        this.keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override public void onKey(int primaryCode, int[] keyCodes) {}
            @Override public void onPress(int primaryCode) {}
            @Override public void onRelease(int primaryCode) {}
            @Override public void onText(CharSequence text) {}
            @Override public void swipeDown() {}
            @Override public void swipeLeft() {}
            @Override public void swipeRight() {}
            @Override public void swipeUp() {}
        });
    }


// ------------------------------------------>
// Private Helper Methods
// ------------------------------------------>


    private void initPlateCalculatorView(PlateCalculatorView plateCalculatorView) {
        // Closing the panel only hides it and leaves the keyboard showing.
        this.plateCalculatorView = plateCalculatorView;
        plateCalculatorView.setOnInteractionListener(new PlateCalculatorView.OnInteractionListener() {
            @Override
            public void onCloseClicked() {
                hidePlateCalculator();
            }
        });
    }

// ------------------------------------------>
// Custom Keyboard
// ------------------------------------------>


    public void hideCustomKeyboard() {
        // GONE frees the keyboard's space and disabling it stops input while hidden; the panel is
        // hidden too, so it is not left up on its own.
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);

        plateCalculatorView.setVisibility(View.GONE);
    }

    public void showCustomKeyboard(Context context, boolean plateCalculatorEnabled) {
        // Refreshes the hide key's icon before the keyboard is shown, so it draws with the current
        // setting.
        updatePlateCalculatorKey(context, plateCalculatorEnabled);

        // hide the plate calculator if it is showing
        if (plateCalculatorView.getVisibility() == View.VISIBLE) {
            plateCalculatorView.setVisibility(View.GONE);
        }
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
    }

    public void updatePlateCalculatorKey(Context context, boolean plateCalculatorEnabled) {
        this.plateCalculatorEnabled = plateCalculatorEnabled;
        setPlateCalculatorKey(context, plateCalculatorEnabled);
    }

    /**
     * Gives the first key with the hide key code the plates icon when enabled, otherwise a plain
     * drawable in the keyboard background color so no icon shows. invalidateAllKeys redraws it,
     * and nothing changes if no key has that code.
     */
    private void setPlateCalculatorKey(Context context, boolean plateCalculatorEnabled) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == KEY_NORMAL_HIDE_KEYBOARD) {
                if (plateCalculatorEnabled) {
                    key.icon = ContextCompat.getDrawable(context, R.drawable.ic_keyboard_plates);
                } else {
                    key.icon = new ColorDrawable(ContextCompat.getColor(context, R.color.keyboard_background));
                }
                keyboardView.invalidateAllKeys();
                break;
            }
        }
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Zero until the keyboard has been measured.
     */
    public int getHeight() {
        return keyboardView.getMeasuredHeight();
    }

    public boolean getGlobalVisibleRect(Rect rect) {
        return keyboardView.getGlobalVisibleRect(rect);
    }

    /**
     * Matches either separator code, so a key already rewritten by an earlier call is still found;
     * a locale separator other than comma or dot falls back to the dot.
     */
    private void setDecimalSeparatorButton() {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == 44 || key.codes[0] == 46) {
                DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
                char sep = symbols.getDecimalSeparator();
                if (sep == ',' || sep == '.') {
                    key.label = Character.toString(sep);
                    // Setting the code as well as the label makes the key send the character it
                    // shows.
                    key.codes[0] = sep;
                } else {
                    key.label = Character.toString('.');
                    key.codes[0] = 46;
                }
            }
        }
    }


// ------------------------------------------>
// Plate Calculator
// ------------------------------------------>


    public void showPlateCalculator(PlateCollection plateCollection) {
        // Sizing the panel to the keyboard's laid-out bounds makes it cover the keyboard exactly;
        // those bounds are zero before the keyboard's first layout.
        plateCalculatorView.setVisibility(View.VISIBLE);
        plateCalculatorView.getLayoutParams().height = keyboardView.getHeight();
        plateCalculatorView.getLayoutParams().width = keyboardView.getWidth();

        plateCalculatorView.showPlates(plateCollection);
    }

    public void hidePlateCalculator() {
        plateCalculatorView.setVisibility(View.GONE);
    }
}
