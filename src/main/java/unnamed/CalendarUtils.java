package unnamed;

import java.util.Calendar;

/** Calendar helpers for weekly counts. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** A calendar at the current time whose weeks start on firstDayOfWeek (a Calendar day constant). */
    public static Calendar createCalendar(int firstDayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        return calendar;
    }

    /** The year the calendar's week belongs to (late December can fall in next year's week 1). */
    public static int weekYear(Calendar calendar) {
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        if (week == 1 && month == Calendar.DECEMBER) {
            return year + 1;
        }
        if (week >= 52 && month == Calendar.JANUARY) {
            return year - 1;
        }
        return year;
    }
}
