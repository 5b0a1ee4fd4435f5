/*
 * A bar of timer buttons whose play/pause button sends PAUSE or RESUME to the keyboard's current
 * field. StrongKeyboard.showTimerControls sets the keyboard, the running flag and the button text
 * before showing the bar.
 */
package io.sydarix.strong.common.keyboard;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import io.sentry.m;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.TextFieldView;

import unnamed.InputAction;
import unnamed.MultiTypeHandler;

public class TimerKeyboardView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Null until showTimerControls assigns it; clicks are ignored while it is null.
     */
    public StrongKeyboard keyboard;
    public final MultiTypeHandler binding;

    /**
     * Chooses the click's action: PAUSE when true, RESUME when false.
     */
    public boolean running = false;

    public TimerKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.view_keyboard_timer, this);

        // Each lookup updates currentId, so a failure names the first missing view; only the
        // play/pause button is kept.
        int currentId = R.id.cancel_button;
        if ((MaterialButton) ViewBindings.findChildViewById(this, currentId) != null) {
            currentId = R.id.guideline;
            if ((Guideline) ViewBindings.findChildViewById(this, currentId) != null) {
                currentId = R.id.next_button;
                if ((MaterialButton) ViewBindings.findChildViewById(this, currentId) != null) {
                    currentId = R.id.play_pause_button;
                    MaterialButton playPauseButton =
                        (MaterialButton)ViewBindings.findChildViewById(this, currentId);
                    if (playPauseButton != null) {
                        binding = new MultiTypeHandler((View)this, playPauseButton);

                        // Toggle play and pause
                        playPauseButton.setOnClickListener(this);
                        return;
                    }
                }
            }
        }
        // Passes the missing name to m.l, then throw null raises a NullPointerException.
        m.l("Missing required view with ID: "
                + getResources().getResourceName(currentId));
        throw null;
    }

    @Override
    public final void onClick(View v) {
        if (keyboard != null) {
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            // Only the play/pause button acts here; with no current field the keyboard is hidden
            // instead.
            if (v == binding.target) {
                if (running) {
                    final StrongKeyboard kb = keyboard;
                    TextFieldView textField = kb.getCurrentTextField();
                    if (textField == null) kb.hideKeyboard();
                    else textField.getStrongKeyboardEventListener().invoke(InputAction.PAUSE);
                } else {
                    final StrongKeyboard kb = keyboard;
                    TextFieldView textField = kb.getCurrentTextField();
                    if (textField == null) kb.hideKeyboard();
                    else textField.getStrongKeyboardEventListener().invoke(InputAction.RESUME);
                }
            }
        }
    }
}
