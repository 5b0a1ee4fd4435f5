package unnamed;

import android.view.View;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class DropAreasBinding implements androidx.viewbinding.ViewBinding {

    public final Object root;
    public final Object cellTypes;

    public DropAreasBinding(Object root, Object cellTypes) {
        this.root = root;
        this.cellTypes = cellTypes;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
