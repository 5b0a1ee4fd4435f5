/*
 * Numeric keypad whose ten digit keys, decimal point key and erase key come from an inflated
 * layout; the constructor looks up each key, keeps them in views and registers itself as their
 * click listener. Each click is turned into a KeyEvent code (NUMPAD_0 to NUMPAD_9, NUMPAD_DOT or
 * DEL) and handed to inputListener, which is set by showKeyboard, show or setInputListener. While
 * no listener is set, clicks are ignored. showKeyboard makes the keypad visible, localizes the
 * decimal key and re-enables every key; show wraps it to turn the codes back into text for a
 * KeyListener.
 */
package io.sydarix.strong.common.keyboard;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import io.sentry.m;

import io.sydarix.strong.R;
import java.text.DecimalFormatSymbols;

import unnamed.IntCallback;
import unnamed.NumberKeyboardBinding;

public class NumberKeyboardView extends LinearLayout implements View.OnClickListener {
    /**
     * Receives the key code of each click; while null, onClick returns before giving any feedback.
     */
    public IntCallback inputListener;

    /**
     * Assigned once in the constructor, and only after all twelve lookups succeed.
     */
    public final NumberKeyboardBinding views;

    /** The older popup keyboard's listener (StrongNumberKeyboard): keys as text. */
    public interface KeyListener {
        /**
         * When called through show, input is a single digit from "0" to "9".
         */
        void onNumber(String input);

        void onErase();

        /**
         * Receives the default locale's decimal separator as a one-character string.
         */
        void onDecimalPoint(String decimalSeparator);
    }

    public NumberKeyboardView(final Context context) {
        // Code-only constructor; no attributes are passed on.
        this(context, null);
    }

    public NumberKeyboardView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        setOrientation(LinearLayout.VERTICAL);

        // Inflating with this as the root attaches the layout's views as children of this
        // LinearLayout, so the lookups below search among them.
        LayoutInflater.from(context).inflate(R.layout.number_keyboard, this);

        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.keyboard_0;
        // Each lookup runs only if the previous one succeeded, and missingId is set just before it
        // to the id being searched. If keyboard_3 is absent, for example, the chain stops there
        // with missingId equal to keyboard_3.
        final MaterialButton digit0 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_0);
        if (digit0 != null) {
            missingId = R.id.keyboard_1;
            final MaterialButton digit1 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_1);
            if (digit1 != null) {
                missingId = R.id.keyboard_2;
                final MaterialButton digit2 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_2);
                if (digit2 != null) {
                    missingId = R.id.keyboard_3;
                    final MaterialButton digit3 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_3);
                    if (digit3 != null) {
                        missingId = R.id.keyboard_4;
                        final MaterialButton digit4 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_4);
                        if (digit4 != null) {
                            missingId = R.id.keyboard_5;
                            final MaterialButton digit5 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_5);
                            if (digit5 != null) {
                                missingId = R.id.keyboard_6;
                                final MaterialButton digit6 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_6);
                                if (digit6 != null) {
                                    missingId = R.id.keyboard_7;
                                    final MaterialButton digit7 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_7);
                                    if (digit7 != null) {
                                        missingId = R.id.keyboard_8;
                                        final MaterialButton digit8 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_8);
                                        if (digit8 != null) {
                                            missingId = R.id.keyboard_9;
                                            final MaterialButton digit9 = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_9);
                                            if (digit9 != null) {
                                                missingId = R.id.keyboard_decimal_point;
                                                final MaterialButton decimalKey = (MaterialButton) ViewBindings.findChildViewById(this, R.id.keyboard_decimal_point);
                                                if (decimalKey != null) {
                                                    missingId = R.id.keyboard_erase;
                                                    final ImageButton deleteKey = (ImageButton) ViewBindings.findChildViewById(this, R.id.keyboard_erase);
                                                    if (deleteKey != null) {
                                                        // Filled only after every key was found, so no field
                                                        // of the binding is left null.
                                                        final NumberKeyboardBinding binding = new NumberKeyboardBinding(0);
                                                        binding.digit0 = digit0;
                                                        binding.digit1 = digit1;
                                                        binding.digit2 = digit2;
                                                        binding.digit3 = digit3;
                                                        binding.digit4 = digit4;
                                                        binding.digit5 = digit5;
                                                        binding.digit6 = digit6;
                                                        binding.digit7 = digit7;
                                                        binding.digit8 = digit8;
                                                        binding.digit9 = digit9;
                                                        binding.decimalKey = decimalKey;
                                                        binding.deleteKey = deleteKey;
                                                        views = binding;

                                                        // All twelve keys share this one listener; onClick
                                                        // tells them apart by reference.
                                                        digit0.setOnClickListener(this);
                                                        digit1.setOnClickListener(this);
                                                        digit2.setOnClickListener(this);
                                                        digit3.setOnClickListener(this);
                                                        digit4.setOnClickListener(this);
                                                        digit5.setOnClickListener(this);
                                                        digit6.setOnClickListener(this);
                                                        digit7.setOnClickListener(this);
                                                        digit8.setOnClickListener(this);
                                                        digit9.setOnClickListener(this);
                                                        decimalKey.setOnClickListener(this);
                                                        deleteKey.setOnClickListener(this);
                                                        // Returning here skips the failure path below.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns missingId into its
        // package:type/entry name for the message.
        m.l("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        // throw null raises a NullPointerException, so construction never finishes with views
        // unassigned.
        throw null;
    }

    public final void enableAllButtons() {
        final MaterialButton b0 = (MaterialButton) views.digit0;
        final MaterialButton b1 = (MaterialButton) views.digit1;
        final MaterialButton b2 = (MaterialButton) views.digit2;
        final MaterialButton b3 = (MaterialButton) views.digit3;
        final MaterialButton b4 = (MaterialButton) views.digit4;
        final MaterialButton b5 = (MaterialButton) views.digit5;
        final MaterialButton b6 = (MaterialButton) views.digit6;
        final MaterialButton b7 = (MaterialButton) views.digit7;
        final MaterialButton b8 = (MaterialButton) views.digit8;
        final MaterialButton b9 = (MaterialButton) views.digit9;
        final MaterialButton b_ = (MaterialButton) views.decimalKey;
        final ImageButton bR = (ImageButton) views.deleteKey;

        // Every key, erase included, is enabled and set fully opaque, clearing any disabled or
        // faded state from earlier use.
        for (final View button : new View[]{b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, b_, bR}) {
            button.setEnabled(true);
            button.setAlpha(1);
        }
    }

    /**
     * Replaces the listener, so after a second call later clicks go only to the new one.
     */
    public final void showKeyboard(final boolean allowFraction, final IntCallback inputListener) {
        this.inputListener = inputListener;

        final MaterialButton b_ = (MaterialButton) views.decimalKey;

        // Read from the default locale on each call: for example, "." for US English and "," for
        // German.
        b_.setText(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
        this.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the key's space, so the other keys stay in place when
        // fractions are not allowed.
        b_.setVisibility(allowFraction ? VISIBLE : INVISIBLE);

        // Runs on every call, so the keys are enabled whenever the keypad is shown this way.
        enableAllButtons();
    }

    /** Shows the keyboard for a KeyListener: key codes are passed on as digits, erase and the locale's separator. */
    public final void show(final boolean allowFraction, final KeyListener listener) {
        // Adapts the key codes for a KeyListener; codes it does not match, such as -1, are dropped
        // without a callback.
        showKeyboard(allowFraction, keyCode -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                listener.onErase();
            } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
                // The separator is looked up at click time, so it follows the locale in effect
                // then.
                listener.onDecimalPoint(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
            } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
                // The NUMPAD digit codes are consecutive, so subtraction gives the digit: NUMPAD_7
                // minus NUMPAD_0 is 7, sent as "7".
                listener.onNumber(String.valueOf(keyCode - KeyEvent.KEYCODE_NUMPAD_0));
            }
        });
    }

    /**
     * Sets the listener without changing visibility, the decimal key or the enabled state of the
     * keys.
     */
    public void setInputListener(final IntCallback listener) {
        this.inputListener = listener;
    }

    @Override
    public final void onClick(final View view) {
        if (inputListener == null) {
            return;
        }

        // Feedback is given only when a listener will receive the click.
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS);

        // Keys are matched by identity against the views stored in the binding.
        if (view == views.deleteKey) {
            inputListener.onEvent(KeyEvent.KEYCODE_DEL);
        } else if (view == views.decimalKey) {
            inputListener.onEvent(KeyEvent.KEYCODE_NUMPAD_DOT);
        } else {
            // Stays -1 for a view that is none of the digit keys, and -1 is then still passed on.
            int value = -1;

            if (view == views.digit0) {
                value = KeyEvent.KEYCODE_NUMPAD_0;
            } else if (view == views.digit1) {
                value = KeyEvent.KEYCODE_NUMPAD_1;
            } else if (view == views.digit2) {
                value = KeyEvent.KEYCODE_NUMPAD_2;
            } else if (view == views.digit3) {
                value = KeyEvent.KEYCODE_NUMPAD_3;
            } else if (view == views.digit4) {
                value = KeyEvent.KEYCODE_NUMPAD_4;
            } else if (view == views.digit5) {
                value = KeyEvent.KEYCODE_NUMPAD_5;
            } else if (view == views.digit6) {
                value = KeyEvent.KEYCODE_NUMPAD_6;
            } else if (view == views.digit7) {
                value = KeyEvent.KEYCODE_NUMPAD_7;
            } else if (view == views.digit8) {
                value = KeyEvent.KEYCODE_NUMPAD_8;
            } else if (view == views.digit9) {
                value = KeyEvent.KEYCODE_NUMPAD_9;
            }

            inputListener.onEvent(value);
        }
    }
}
