package unnamed;

import android.view.View;

/**
 * Reports the popup keyboard's height to its holder once the keyboard has been laid out, then
 * stops listening.
 */
public final class LayoutListener implements View.OnLayoutChangeListener {
    public final KeyboardPopup popup;
    public final byte kind;

    public LayoutListener(KeyboardPopup popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        WrappedDelegate2 holder = popup.holder;
        if (holder != null) {
            ((KeyboardHolder) holder.target).updateHeight(popup.keyboardView.getHeight(), true);
        }
    }
}
