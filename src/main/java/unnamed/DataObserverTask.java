/*
 * Routes adapter change callbacks to one of three targets, chosen once by the kind byte. For kind
 * 0 every callback refreshes a page indicator through run, which compares the pager adapter's item
 * count with the indicator's child count, and kind 1 tells a listener that the data changed. Any
 * other kind either forces a full refresh of a RecyclerView or queues a typed update op on its
 * helper w, scheduling processing when the queue was empty.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Data observer that forwards adapter changes to a {@link CircleIndicator3}, a
 * {@link DataChangeListener} or a {@link RecyclerView}, chosen by {@link #kind}.
 */
public final class DataObserverTask extends DataSetObserver2 {

    /**
     * 0: {@link CircleIndicator3}, 1: {@link DataChangeListener}, anything else: {@link RecyclerView}
     */
    public final byte kind;
    /**
     * The object that is notified of changes.
     */
    public final Object target;

    /**
     * The target must have the type that kind selects, or the first callback fails with a
     * ClassCastException.
     */
    public DataObserverTask(Object target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a change of the whole data set.
     */
    @Override
    public final void run() {
        // run also serves as the whole-set refresh reused by the range callbacks of kinds 0 and 1.
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CircleIndicator3 indicator = (CircleIndicator3) target;
                ViewPager2 mViewpager = indicator.C;
                if (mViewpager != null) {
                    ObservableRecyclerAdapter adapter = mViewpager.getAdapter();

                    // A missing adapter counts as zero items.
                    int itemCount = adapter == null ? 0 : adapter.getItemCount();
                    // pages were added or removed
                    if (itemCount != indicator.getChildCount()) {
                        // Example: if B is 5 and the new count is 3, B becomes -1; if B is 1, it
                        // takes the pager's current item.
                        if (indicator.B < itemCount) {
                            indicator.B = indicator.C.getCurrentItem();
                        } else {
                            indicator.B = -1;
                        }
                        // The adapter and count are read again before a is called with the count
                        // and the current item.
                        adapter = indicator.C.getAdapter();
                        itemCount = adapter == null ? 0 : adapter.getItemCount();
                        indicator.a(itemCount, indicator.C.getCurrentItem());
                    }
                }
                break;
            case 1:
                ((DataChangeListener) target).onDataChanged(true);
                break;
            default:
                RecyclerView impl = (RecyclerView) target;
                impl.l(null);
                impl.z0.f = true;
                impl.a0(true);
                if (!impl.w.hasPendingUpdates()) {
                    impl.requestLayout();
                }
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (kind) {
            case 0:
                run();
                run();
                break;
            case 1:
                // listener
                run();
                break;
            default:
                // RecyclerView
                RecyclerView impl = (RecyclerView) target;
                impl.l(null);

                final PendingUpdateHelper helper = impl.w;
                ArrayList mPendingUpdates = (ArrayList) helper.pendingUpdates;
                // Empty ranges are dropped after l(null) has already run, so nothing is queued or
                // scheduled.
                if (itemCount < 1) {
                    return;
                }
                // Op types are bit flags (1 insert, 2 remove, 4 change, 8 move) ORed into
                // updateTypes; after an insert and a change it holds 5.
                mPendingUpdates.add(helper.obtainUpdateOp(payload, 4, positionStart, itemCount));
                helper.updateTypes |= 4;
                // Scheduling happens only when this op made the queue non-empty, so a burst of
                // changes before the next pass is scheduled once.
                if (mPendingUpdates.size() == 1) {
                    scheduleUpdate();
                }
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                run();
                break;
            case 1:
                run();
                break;
            default:
                RecyclerView impl = (RecyclerView) target;
                impl.l(null);

                final PendingUpdateHelper helper = impl.w;
                ArrayList mPendingUpdates = (ArrayList) helper.pendingUpdates;
                if (itemCount < 1) {
                    return;
                }
                mPendingUpdates.add(helper.obtainUpdateOp(null, 1, positionStart, itemCount));
                helper.updateTypes |= 1;
                if (mPendingUpdates.size() == 1) {
                    scheduleUpdate();
                }
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        switch (kind) {
            case 0:
                run();
                break;
            case 1:
                run();
                break;
            default:
                RecyclerView impl = (RecyclerView) target;
                impl.l(null);

                final PendingUpdateHelper helper = impl.w;
                ArrayList mPendingUpdates = (ArrayList) helper.pendingUpdates;
                // A move onto the same position is ignored; otherwise the op stores fromPosition
                // and toPosition in the slots the other ops use for start and count.
                if (fromPosition == toPosition) {
                    return;
                }
                mPendingUpdates.add(helper.obtainUpdateOp(null, 8, fromPosition, toPosition));
                helper.updateTypes |= 8;
                if (mPendingUpdates.size() == 1) {
                    scheduleUpdate();
                }
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                run();
                break;
            case 1:
                run();
                break;
            default:
                RecyclerView impl = (RecyclerView) target;
                impl.l(null);

                final PendingUpdateHelper helper = impl.w;
                ArrayList mPendingUpdates = (ArrayList) helper.pendingUpdates;
                if (itemCount < 1) {
                    return;
                }
                mPendingUpdates.add(helper.obtainUpdateOp(null, 2, positionStart, itemCount));
                helper.updateTypes |= 2;
                if (mPendingUpdates.size() == 1) {
                    scheduleUpdate();
                }
        }
    }

    /**
     * target is cast to RecyclerView, so this is reached only from the default branches; the
     * animation path is taken only when L and K are both true.
     */
    public void scheduleUpdate() {
        RecyclerView impl = (RecyclerView) target;
        if (!impl.L || !impl.K) {
            // apply the updates on the next layout pass
            impl.S = true;
            impl.requestLayout();
        } else {
            // apply the updates on the next animation frame
            ChildViewsUpdater mUpdateChildViewsRunnable = impl.A;
            WeakHashMap viewMap = ViewCompatUtil.VIEW_MAP;
            impl.postOnAnimation(mUpdateChildViewsRunnable);
        }
    }
}
