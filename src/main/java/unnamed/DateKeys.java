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

    /** The same week key for a date (SuspendLambdaTask 10 groups history rows by it). */
    public static String keyOf(java.util.Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return weekKey(calendar);
    }
}
