package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A calendar day of CalendarDayAdapter: the date column (dateBinding, ComponentHolder2 kind 8:
 * primary root, tertiary date frame, quaternary status icon, quinary status container, senary day
 * number; and the weekday label) beside the day's card (binding).
 */
public final class CalendarDayCardHolder extends BaseViewHolder {
    public final TemplateCardBinding binding;
    public final ComponentHolder2 dateBinding;
    public final TextView weekdayLabel;

    public CalendarDayCardHolder(View itemView, TemplateCardBinding binding, ComponentHolder2 dateBinding, TextView weekdayLabel) {
        super(itemView);
        this.binding = binding;
        this.dateBinding = dateBinding;
        this.weekdayLabel = weekdayLabel;
    }
}
