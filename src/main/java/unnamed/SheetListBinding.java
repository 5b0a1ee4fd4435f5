package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class SheetListBinding implements androidx.viewbinding.ViewBinding {

    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public SheetListBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
