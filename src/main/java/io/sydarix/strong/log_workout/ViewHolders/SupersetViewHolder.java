/*
 * Base holder that colors a row's superset bar: -1 hides the bar, and any other value shows it and
 * tints its background with SRC_ATOP, painting the color over the drawable's opaque pixels.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SupersetViewHolder extends RecyclerView.ViewHolder implements SupersetColor {

    public SupersetViewHolder(View itemView) {
        super(itemView);
    }

    public void setSuperSetColor(int superSetColor) {
        // A holder without a bar returns null, which makes this call do nothing.
        if (getSupersetBar() == null) {return;}

        if (superSetColor == -1) {
            getSupersetBar().setVisibility(View.GONE);
        } else {
            getSupersetBar().setVisibility(View.VISIBLE);

            getSupersetBar().getBackground().setColorFilter(superSetColor, PorterDuff.Mode.SRC_ATOP);
        }

    }
}
