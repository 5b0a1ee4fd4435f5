/*
 * Describes a date range for charts and how many calendar days it spans, built either from
 * explicit dates or from a preset period ending now.
 */
package io.sydarix.strong.data.charts;

import io.sydarix.strong.util.helpers.ChartHelper;

import java.util.Calendar;
import java.util.Date;

public class TimeFrame {

    public Date start;
    public Date end;

    public int numberOfDays;

    public TimeFrame(Date start, Date end) {
        this.start = start;
        this.end = end;

        long difference = end.getTime() - start.getTime();
        // Whole elapsed days plus one, so both ends count: midnight three days ago to 15:00 today
        // is 3 days 15 hours, giving 4.
        numberOfDays = (int) (difference / (1000 * 60 * 60 * 24)) + 1;
    }

    public static TimeFrame createTimeFrame(Date earliestWorkoutDate, ChartHelper.ChartTimeframe timeFrame) {
        Calendar startCal = Calendar.getInstance();
        Date endDate = startCal.getTime(); // set end date to now

        switch (timeFrame) {
            case ONE_MONTH:
                startCal.add(Calendar.MONTH, -1);
                break;
            case THREE_MONTHS:
                startCal.add(Calendar.MONTH, -3);
                break;
            case SIX_MONTHS:
                startCal.add(Calendar.MONTH, -6);
                break;
            case ONE_YEAR:
                startCal.add(Calendar.YEAR, -1);
                break;
            default:
                startCal.setTime(earliestWorkoutDate);
                break;
        }

        // Moving the start to midnight makes the range cover the whole first day.
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);

        return new TimeFrame(startCal.getTime(), endDate);
    }

}
