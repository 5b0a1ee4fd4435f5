/*
 * Base list adapter that keeps a set of data-set observers and sends change notifications to them.
 * It gives defaults for item count, ids, view types and lifecycle hooks. Subclasses implement
 * onBind; onBindWithPayloads ignores payloads and falls back to it. onCreateViewHolder supplies a
 * bare full-size frame for each row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ObservableRecyclerAdapter {
    public boolean hasStableIds = false;

    public final DataSetNotifier observers = new DataSetNotifier();

    /**
     * Returns 8 unless overridden.
     */
    public int getItemCount() {
        return 8;
    }

    /**
     * Returns -1 for every position unless overridden; hasStableIds also starts false.
     */
    public long getItemId(int position) {
        return -1L;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public final void notifyDataSetChanged() {
        observers.notifyChanged();
    }

    public final void notifyItemChanged(int itemPosition) {
        // A single-item change is sent as a range of length 1 starting at itemPosition, with no
        // payload; the payload variant below differs only in passing one.
        observers.notifyItemRangeChanged(itemPosition, 1, null);
    }

    public final void notifyItemChangedWithPayload(int itemPosition, Object payload) {
        observers.notifyItemRangeChanged(itemPosition, 1, payload);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        observers.notifyItemRangeChanged(positionStart, itemCount, null);
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onBindWithPayloads(BindingViewHolder holder, int position, List payloads) {
        onBind(holder, position);
    }

    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Full-size container with a fresh id and no saved state.
        View container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        return new FrameViewHolder(container);
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    public boolean onFailedToRecycleView(BindingViewHolder holder) {
        return false;
    }

    public void onViewAttachedToWindow(BindingViewHolder holder) {
    }

    public void onViewDetachedFromWindow(BindingViewHolder holder) {
    }

    public abstract void onBind(BindingViewHolder holder, int position);

}
