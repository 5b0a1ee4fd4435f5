/*
 * Row holder whose item view is a ViewWrapperCardView; it adds no state or binding of its own.
 */
package io.sydarix.strong.main.profile.viewHolders;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.main.profile.widgets.ViewWrapperCardView;

public class WidgetViewHolder extends RecyclerView.ViewHolder {

    public WidgetViewHolder(ViewWrapperCardView itemView) {
        super(itemView);
    }
}
