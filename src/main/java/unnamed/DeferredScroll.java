package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Posted by DragCallback.getMovementFlags once a reorder starts (kind 12: the activity's list,
 * 13: the fragment's): keeps the held row at the offset stored in owner.scrollOffset.
 */
public final class DeferredScroll implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final BindingViewHolder viewHolder;
    public final ListOwner owner;
    public final byte kind;

    public DeferredScroll(LinearLayoutManager layoutManager, BindingViewHolder viewHolder, ListOwner owner, byte kind) {
        this.layoutManager = layoutManager;
        this.viewHolder = viewHolder;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.layoutManager.scrollToPositionWithOffset(this.viewHolder.getLayoutPosition(), this.owner.scrollOffset);
    }
}
