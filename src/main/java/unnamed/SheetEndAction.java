package unnamed;

import android.view.View;

/**
 * End action of the workout sheet's return animation (BackCallback kind 3, kind 0 here): the sheet ends where the
 * gesture started, with no translation left.
 */
public final class SheetEndAction implements Runnable {
    public final View view;
    public final byte kind;

    public SheetEndAction(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setTranslationY(0f);
    }
}
