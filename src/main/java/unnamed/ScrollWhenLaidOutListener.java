/*
 * Scrolls a field above the custom keyboard after the first layout change seen while the keyboard
 * is shown.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.common.keyboard.StrongKeyboard;

/**
 * Waits for the layout that shows the keyboard, then scrolls the field above it.
 */
public final class ScrollWhenLaidOutListener implements View.OnLayoutChangeListener {
    public final StrongKeyboard keyboard;
    public final RecyclerView recyclerView;
    public final View field;

    public ScrollWhenLaidOutListener(StrongKeyboard keyboard, RecyclerView recyclerView, View field) {
        this.keyboard = keyboard;
        this.recyclerView = recyclerView;
        this.field = field;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layouts before the keyboard appears are skipped, and the listener stays registered for
        // them.
        if (keyboard.isKeyboardShown()) {
            // Unregistering before scrolling means only one layout triggers the scroll.
            keyboard.removeOnLayoutChangeListener(this);
            keyboard.scrollToFieldWhenReady(recyclerView, field);
        }
    }
}
