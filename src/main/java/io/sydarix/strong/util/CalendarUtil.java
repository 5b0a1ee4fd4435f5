package io.sydarix.strong.util;

import java.util.Calendar;

public class CalendarUtil {

    /**
     * Sets the calendar to the start of its day.
     */
    public static void midnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
