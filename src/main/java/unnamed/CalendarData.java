package unnamed;

import java.util.List;

/**
 * The calendar's state (CallbackDispatcher 13 applies it to CalendarFragment's adapter): the first day of the
 * week (a Calendar DAY_OF_WEEK value) and the day statuses to mark.
 */
public final class CalendarData {
    public final int firstDayOfWeek;
    public final List days;

    public CalendarData(int firstDayOfWeek, List days) {
        this.firstDayOfWeek = firstDayOfWeek;
        this.days = days;
    }
}
