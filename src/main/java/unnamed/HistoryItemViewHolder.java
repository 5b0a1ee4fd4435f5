/*
 * Keeps the header's binding, whose root becomes the row view, and one medium date format in the
 * default locale, made once when the holder is created.
 */
package unnamed;

import java.text.DateFormat;

/** The profile tab's user header (StatsAdapter view type 0). */
public final class HistoryItemViewHolder extends BaseViewHolder {
    public final FragmentPlansBinding binding;
    public final DateFormat dateFormat;

    public HistoryItemViewHolder(FragmentPlansBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    }
}
