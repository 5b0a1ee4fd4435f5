package unnamed;

import android.view.View;

/**
 * A one-shot action after the next layout pass of the view it is added to; kind selects the
 * action. Kind 4 follows the keyboard's hide from TaskRunnable3 kind 21 (focus left the fields).
 */
public final class LayoutChangeAction implements View.OnLayoutChangeListener {
    public final Runnable action;
    public final byte kind;

    public LayoutChangeAction(Runnable action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself first, so it acts once per registration. Nothing in the code
        // shows a follow-up of its own after the keyboard's hide.
        view.removeOnLayoutChangeListener(this);
    }
}
