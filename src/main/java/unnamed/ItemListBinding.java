package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ItemListBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object recyclerView;

    public ItemListBinding(Object root, Object recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
