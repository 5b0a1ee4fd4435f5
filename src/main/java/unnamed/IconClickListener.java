package unnamed;

import android.view.View;

import io.sydarix.strong.common.keyboard.StrongKeyboard;

/**
 * A tap on the keyboard's dimmer closes the keyboard.
 */
public final class IconClickListener implements View.OnClickListener {
    public final StrongKeyboard keyboard;

    public IconClickListener(StrongKeyboard keyboard, byte kind) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View view) {
        keyboard.hideKeyboard();
    }
}
