/*
 * Wraps a search-item binding as a list-row holder; its root view, cast to LinearLayout, gets a
 * click listener built from this holder and the given listener.
 */
package unnamed;

import android.widget.LinearLayout;

public final class ClickableItemHolder extends BindingViewHolder {
    public final SearchItemBinding binding;

    public ClickableItemHolder(SearchItemBinding binding, DispatchConsumer listener) {
        super((LinearLayout) binding.tertiary);
        this.binding = binding;
        itemView.setOnClickListener(new ActionClickListener2(this, listener, (byte)16));
    }
}
