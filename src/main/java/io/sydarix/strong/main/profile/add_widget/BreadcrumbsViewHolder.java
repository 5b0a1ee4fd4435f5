/*
 * Row holder for one breadcrumb. It shows the title, hides the trailing arrow on the last crumb,
 * and tints the text and arrow with the enabled-state colour for the last crumb and the
 * not-enabled colour for the others.
 */
package io.sydarix.strong.main.profile.add_widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

public class BreadcrumbsViewHolder extends RecyclerView.ViewHolder {

    private TextView text;
    private ImageView next;
    private ColorStateList colorStateList;

    public BreadcrumbsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_breadcrumb, parent, false));
        text = itemView.findViewById(R.id.text);
        next = itemView.findViewById(R.id.next);
        // Captured once here, before bind() replaces the text colour with a single value, so
        // recycled holders still pick from the layout's original colour states.
        colorStateList = text.getTextColors();
    }

    public void bind(BreadcrumbData breadcrumbData, BreadcrumbsAdapter.Listener breadcrumbListener) {
        text.setText(breadcrumbData.getTitle());
        text.setOnClickListener(view -> breadcrumbListener.onBreadcrumbClick(breadcrumbData.getTitle()));

        next.setVisibility(breadcrumbData.isLast() ? View.GONE : View.VISIBLE);

        // A negative attribute means the state is absent, so crumbs other than the last match the
        // not-enabled colour; RED is used only if no state matches.
        int stateStyle = breadcrumbData.isLast() ? android.R.attr.state_enabled : -android.R.attr.state_enabled;
        int[] stateSet = {stateStyle};
        int color = colorStateList.getColorForState(stateSet, Color.RED);

        next.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        text.setTextColor(color);
    }
}
