package unnamed;

import android.view.View;

/**
 * The view holder of the list adapters that keep no binding.
 */
public abstract class BaseViewHolder extends BindingViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
