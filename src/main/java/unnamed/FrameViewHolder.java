package unnamed;

import android.view.View;

/**
 * The holder ObservableRecyclerAdapter makes for a page: only the full-size container, whose
 * content is added later.
 */
public final class FrameViewHolder extends BindingViewHolder {
    public FrameViewHolder(View container) {
        super(container);
    }
}
