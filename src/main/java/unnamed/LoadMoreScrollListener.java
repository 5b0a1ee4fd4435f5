/*
 * Requests more items as a RecyclerView with a LinearLayoutManager nears its end while scrolling
 * down. loadPending blocks new requests until the item count grows past the count seen at the last
 * load.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends ScrollListener {

    public final FragmentEntryPoint host;
    public boolean loadPending;
    public int lastLoadedPosition;

    public LoadMoreScrollListener(FragmentEntryPoint host) {
        this.host = host;
        // Starts pending, so nothing is requested until the first items arrive.
        loadPending = true;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        lm.getClass();
        LinearLayoutManager linearManager = (LinearLayoutManager) lm;
        int childCount = linearManager.getChildCount();
        int itemCount = linearManager.getItemCount();
        boolean b = this.loadPending;
        // The item count grew, so the previous load finished: clear the flag and remember the new
        // count.
        if (b && itemCount > this.lastLoadedPosition) {
            b = false;
            this.loadPending = false;
            this.lastLoadedPosition = itemCount;
        }
        // Load more once the user scrolls down to within five items of the end.
        if (dy > 0 && !b) {
            // Example: 50 items, 10 laid out and first visible 35 gives 40 <= 40, so a load
            // starts.
            if (itemCount - childCount <= linearManager.findFirstVisibleItemPosition() + 5) {
                WorkoutSyncController sc = (WorkoutSyncController) this.host.syncLazy.getValue();
                if (sc.retryCount < sc.pendingItems.size()) {
                    sc.retryCount *= 2;
                    sc.startObserving();
                }
                this.loadPending = true;
            }
            return;
        }
    }
}
