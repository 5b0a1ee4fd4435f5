package unnamed;

import android.view.View;

/** A blank row of the log screen; the adapter sets its height. */
public final class SpacerViewHolder extends BindingViewHolder {
    public SpacerViewHolder(View itemView) {
        super(itemView);
    }
}
