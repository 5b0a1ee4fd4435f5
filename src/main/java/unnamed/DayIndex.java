package unnamed;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The calendar's statuses by day: entries maps a day key (keyFor) to that day's DayStatus list;
 * calendar is a scratch calendar set to the day being looked up.
 */
public final class DayIndex {
    public final Object calendar;
    public final Object entries = new HashMap<String, Object>();

    public DayIndex(Calendar calendar) {
        this.calendar = calendar;
    }

    /** One key per day: year, month and day of month. */
    public static String keyFor(Calendar calendar) {
        return String.format(Locale.ROOT, "%d-%d-%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
