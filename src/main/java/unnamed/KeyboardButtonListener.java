/*
 * Handles taps on keyboard toolbar buttons, with one listener per button and the byte action code
 * choosing what a tap does. Codes 0, 2 and 4 send NEXT, RESET and SKIP to the keyboard, and any
 * other code sends START. Codes 1 and 3 open the plates or RPE panel through
 * KeyboardToolbar.showPanel. Every path ends with keyboard-tap haptic feedback on the stored
 * button.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import io.sydarix.strong.common.keyboard.StrongKeyboard;

public final class KeyboardButtonListener implements View.OnClickListener {
    /**
     * Action codes: 0 next, 1 plates panel, 2 reset, 3 RPE panel, 4 skip, anything else start.
     */
    public final byte action;
    public final StrongKeyboard keyboard;
    public final IconLabelView button;

    public KeyboardButtonListener(KeyboardToolbar owner, StrongKeyboard keyboard, IconLabelView button, byte action) {
        this.action = action;
        this.keyboard = keyboard;
        this.button = button;
    }

    public KeyboardButtonListener(StrongKeyboard keyboard, IconLabelView button, byte action) {
        this.action = action;
        this.keyboard = keyboard;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        View buttonView = (View)this.button;

        // same step is made on each handler
        switch (action) {
            case 0:
                this.keyboard.dispatchKeyboardEvent(InputAction.NEXT);
                buttonView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 1:
                // The clicked view, not the stored button, is cast to IconLabelView here, so for
                // codes 1 and 3 the listener must be attached to an IconLabelView.
                KeyboardToolbar.showPanel((IconLabelView)view, KeyboardPanel.PLATES, this.keyboard);
                buttonView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 2:
                this.keyboard.dispatchKeyboardEvent(InputAction.RESET);
                buttonView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 3:
                KeyboardToolbar.showPanel((IconLabelView)view, KeyboardPanel.RPE, this.keyboard);
                buttonView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case 4:
                this.keyboard.dispatchKeyboardEvent(InputAction.SKIP);
                buttonView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            // Covers every code outside 0 to 4, negative bytes included.
            default:
                this.keyboard.dispatchKeyboardEvent(InputAction.START);
                buttonView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }

    }
}
