/*
 * Scrolls a field above the custom keyboard once a RecyclerView's scrolling has come to rest.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.common.keyboard.StrongKeyboard;

/**
 * Waits until the list stops scrolling, then scrolls the field above the keyboard.
 */
public final class ScrollWhenIdleListener extends RecyclerView.OnScrollListener {
    public final StrongKeyboard keyboard;
    public final RecyclerView recyclerView;
    public final View field;

    public ScrollWhenIdleListener(StrongKeyboard keyboard, RecyclerView recyclerView, View field) {
        this.keyboard = keyboard;
        this.recyclerView = recyclerView;
        this.field = field;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are ignored; only the idle state acts.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removing itself first makes this a one-shot listener, so later idle states do
            // nothing.
            recyclerView.removeOnScrollListener(this);
            keyboard.scrollViewAboveKeyboard(recyclerView, field);
        }
    }
}
