package unnamed;

import android.content.Context;

import io.sydarix.strong.common.keyboard.NumberKeyboardView;
import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.popup.internal.StrongKeyboardPopup;

/**
 * Popup number keyboard for one text field at a time; holder's target (a KeyboardHolder) is told
 * the keyboard's height.
 */
public final class KeyboardPopup extends StrongKeyboardPopup {
    public final NumberKeyboardView keyboardView;
    public TextFieldView field;
    public WrappedDelegate2 holder;

    public KeyboardPopup(Context context) {
        super(context);
        this.keyboardView = new NumberKeyboardView(context, null);
        setContentView(this.keyboardView);
        setClippingEnabled(true);
    }
}
