package unnamed;

import android.widget.TextView;
import io.sydarix.strong.R;

public final class CountViewHolder extends BindingViewHolder {

    /**
     * The view binding for this item.
     */
    public final SectionHeaderBinding binding;

    public CountViewHolder(SectionHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Shows [keyText] and the pluralized [count]; a count of -1 clears the count text.
     *
     * @param count   The count to display.
     * @param keyText The label text to display alongside the count.
     */
    public final void bindCount(int count, String keyText) {
        SectionHeaderBinding binding = this.binding;
        binding.labelView.setText(keyText);
        TextView countView = binding.countView;
        // -1 is the only sentinel; other negative counts still reach getQuantityString.
        if (count == -1) {
            countView.setText("");
            return;
        }
        countView.setText(this.itemView.getContext().getResources().getQuantityString(R.plurals.all__number_of_workouts, count, Integer.valueOf(count)));
    }
}
