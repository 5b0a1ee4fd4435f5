/*
 * Copies the day, month and year of a chosen date into the time picker's calendar. Its other
 * fields are not set here.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.EventListener;
import java.util.List;

public final class DatePickerListener implements EventListener, DateSelectionListener {
    public final TimePickerDialogFragment picker;

    public DatePickerListener(TimePickerDialogFragment timePickerDialogFragment) {
        this.picker = timePickerDialogFragment;
    }

    @Override
    public final void onDateSelected(Date date, List list) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Fields 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR. The list argument is not
        // read.
        this.picker.calendar.set(5, calendar.get(5));
        this.picker.calendar.set(2, calendar.get(2));
        this.picker.calendar.set(1, calendar.get(1));
    }
}
