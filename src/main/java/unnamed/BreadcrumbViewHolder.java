package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

/**
 * A breadcrumb row (view_holder_breadcrumb): chevron and label. colors is the label's text color
 * list, which both the label and the chevron take.
 */
public final class BreadcrumbViewHolder extends BindingViewHolder {
    public final ComponentHolder3 binding;
    public final ColorStateList colors;

    public BreadcrumbViewHolder(ComponentHolder3 binding) {
        super((View) binding.getFirst());
        this.binding = binding;
        this.colors = ((TextView) binding.getThird()).getTextColors();
    }
}
