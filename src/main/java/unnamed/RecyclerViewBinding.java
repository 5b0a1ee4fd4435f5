package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class RecyclerViewBinding implements androidx.viewbinding.ViewBinding {

    public final RecyclerView recyclerView;

    public RecyclerViewBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return (View) recyclerView;
    }
}
