package unnamed;

import android.view.View;

/** Binds a set row's overflow menu when its view is bound, and hears when the row is removed. */
public interface RowMenuBinder {
    void bindView(SetRow setRow, View view, BindingViewHolder holder);

    void unbind(SetRow setRow);
}
