/*
 * A Runnable that calls view.r(query) when run. Both kind branches make the same call, so kind
 * does not change what happens.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryRunnable implements Runnable {
    public final byte kind;
    public final SearchView view;
    public final String query;

    public SearchQueryRunnable(SearchView view, String query, byte kind) {
        this.kind = kind;
        this.view = view;
        this.query = query;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.r(this.query);
                return;
            default:
                this.view.r(this.query);
                return;
        }
    }
}
