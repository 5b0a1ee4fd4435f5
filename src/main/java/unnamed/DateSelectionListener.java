package unnamed;

import java.util.Date;
import java.util.List;

/**
 * Told when a day of the calendar is picked: the day and the selected days. The calendar calls
 * onSelectionChanged; a listener overrides onDateSelected or notifyDatesSelected.
 */
public interface DateSelectionListener {
    default void onSelectionChanged(Date date, List selection) {
        notifyDatesSelected(date, selection);
    }

    default void notifyDatesSelected(Date date, List selection) {
        onDateSelected(date, selection);
    }

    default void onDateSelected(Date date, List selection) {
    }
}
