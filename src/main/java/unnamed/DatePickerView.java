/*
 * Picker view that holds a Calendar and the index of the page currently shown.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;

public final class DatePickerView extends PickerView {
    public Calendar calendar;
    public int currentPage;

    public DatePickerView(Context context) {
        super(context);
    }
}
