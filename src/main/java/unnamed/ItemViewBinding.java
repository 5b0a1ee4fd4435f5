package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ItemViewBinding implements androidx.viewbinding.ViewBinding {

    public final View root;

    public ItemViewBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
