/*
 * Holds one layout's views as final fields: a coordinator root, a nested list binding, a divider
 * view and a nested toolbar binding, plus a kind byte.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class WidgetBottomSheetBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Stored as given by the constructor; nothing in this class reads it.
     */
    public final byte kind;

    public final CoordinatorLayout root;
    public final RecyclerViewBinding listBinding;
    public final View divider;
    public final ToolbarBinding toolbarBinding;

    public WidgetBottomSheetBinding(CoordinatorLayout root, RecyclerViewBinding listBinding, View divider, ToolbarBinding toolbarBinding, byte kind) {
        this.kind = kind;
        this.root = root;
        this.listBinding = listBinding;
        this.divider = divider;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public View getRoot() {
        // getRoot returns the coordinator layout, so that is the view a host attaches; the cast
        // only widens its type.
        return (View) root;
    }
}
