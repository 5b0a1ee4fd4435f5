package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class ClickableItemHolder extends BindingViewHolder {
    public final TypedHolder2 binding;

    public ClickableItemHolder(TypedHolder2 binding, DispatchConsumer listener) {
        // The binding root must be a LinearLayout, or the cast fails.
        View root = (LinearLayout) binding.root;
        super(root);
        this.binding = binding;
        // A click anywhere on the row is forwarded to the listener.
        root.setOnClickListener(new ActionClickListener2(this, listener, (byte)16));
    }
}
