package unnamed;

import java.util.Calendar;

/** Keys of per-week maps. */
public final class DateKeys {
    private DateKeys() {
    }

    /** "weekOfYear,weekYear" of the calendar's date, the key EnergyItem.weeklyCounts uses. */
    public static String weekKey(Calendar calendar) {
        return calendar.get(Calendar.WEEK_OF_YEAR) + "," + calendar.getWeekYear();
    }
}
