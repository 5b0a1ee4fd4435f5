package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The column labels row of a set group on the log screen; addRow adds one more label view. */
public final class GroupViewHolder extends BindingViewHolder {
    public final HeaderBinding binding;

    public GroupViewHolder(HeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Adds a label view of equal width at the end of the labels row. */
    public final void addRow() {
        LinearLayout container = binding.labelsContainer;
        TextView label = new TextView(container.getContext());
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        container.addView(label);
    }
}
