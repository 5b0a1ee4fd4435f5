/*
 * Runnable posted against a search view whose kind byte picks the action. Kind 0 calls t() on the
 * view; any other kind completes the view's k0 handle with null, but only when that handle is a
 * CompletableHandle.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
    public final byte     kind;
    public final SearchView searchView;

    public SearchViewTask(final SearchView searchView, final byte kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;

        final SearchView searchView = this.searchView;

        switch (kind) {
            case 0:
                searchView.t();
                break;
            default: {
                final StatefulHandle handle = searchView.k0;

                if (handle instanceof CompletableHandle) {
                    handle.complete(null);
                }
            }
        }
    }
}
