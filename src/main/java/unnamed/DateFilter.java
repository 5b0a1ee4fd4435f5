package unnamed;

import java.util.ArrayList;
import java.util.Date;

/** The calendar's selected days; a date matches only by exact equality, time included. */
public final class DateFilter {
    public final ArrayList<Date> dates = new ArrayList<>();

    public final boolean contains(Date date) {
        return dates.contains(date);
    }
}
