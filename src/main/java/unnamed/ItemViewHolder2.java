package unnamed;

import android.view.View;

/**
 * A two-line row whose click goes to listener with this holder.
 */
public final class ItemViewHolder2 extends BindingViewHolder {
    public final SearchItemBinding binding;

    public ItemViewHolder2(SearchItemBinding binding, DispatchConsumer listener) {
        super((View) binding.tertiary);
        this.binding = binding;
        this.itemView.setOnClickListener(new ActionClickListener2(this, listener, (byte) 16));
    }
}
