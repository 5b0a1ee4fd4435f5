/*
 * Keeps a MaterialCalendarFragment's current item, title text and position in step with its
 * RecyclerView while the user scrolls. During scrolling it follows the item at the first or last
 * visible position, depending on direction. When scrolling stops and a scrollCallback exists, it
 * recomputes the item from the callback's target view and then calls onScrollSettled.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.e;

public final class MonthScrollListener extends ScrollListener {
    public final e adapter;
    public final MaterialCalendarFragment fragment;

    public MonthScrollListener(MaterialCalendarFragment fragment, e adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (newState == 0) {
            MaterialCalendarFragment fragment = this.fragment;
            ScrollCallback scrollCallback = fragment.scrollCallback;
            if (scrollCallback != null) {
                View findViewByPosition = scrollCallback.findTargetView(
                        (LinearLayoutManager) fragment.recyclerView.getLayoutManager());
                if (findViewByPosition != null) {
                    BindingViewHolder childViewHolder = RecyclerView.O(findViewByPosition);
                    // With no view holder the position is -1, and the fragment is left unchanged.
                    int position = childViewHolder != null ? childViewHolder.getPosition() : -1;
                    if (position != -1) {
                        e adapter = this.adapter;
                        fragment.currentItem = adapter.p(position);
                        fragment.titleView.setText(adapter.p(position).c());
                        fragment.updatePosition(position);
                    }
                }
                // Runs whenever a callback exists, even if no target view or position was found.
                fragment.onScrollSettled();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MaterialCalendarFragment fragment = this.fragment;
        int position;
        RecyclerView recyclerView2 = fragment.recyclerView;
        // The direction of dx picks which layout manager position is followed.
        if (dx < 0) {
            position = ((LinearLayoutManager) recyclerView2.getLayoutManager()).S0();
        } else {
            position = ((LinearLayoutManager) recyclerView2.getLayoutManager()).T0();
        }
        ScrollCallback scrollCallback = fragment.scrollCallback;
        e adapter = this.adapter;
        // When a callback exists, currentItem is left for the idle handler, but the title and
        // position still follow the scroll.
        if (scrollCallback == null) {
            fragment.currentItem = adapter.p(position);
        }
        fragment.titleView.setText(adapter.p(position).c());
        fragment.updatePosition(position);
    }
}
