/*
 * Calendar and date utilities for the UI: local-midnight truncation, week-based years, and short
 * relative texts such as "yesterday" or "3 hours ago", built from string and plural resources. All
 * calculations use the default time zone, through Calendar.getInstance or DateUtils.
 */
package io.sydarix.strong.util.helpers;

import android.content.Context;
import android.text.format.DateUtils;

import io.sydarix.strong.R;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
    /**
     * Returns a Calendar set to the current moment, with the caller's first day of week, so
     * WEEK_OF_YEAR and week-based calculations follow that start day.
     */
    public static Calendar getLocalizedCalendar(int firstDayOfWeek) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(firstDayOfWeek);
        return cal;
    }

    /**
     * Returns the year that the calendar's week belongs to, which can differ from the calendar
     * year near New Year; for example, 1 January in week 52 or 53 returns the previous year, and
     * 30 December in week 1 returns the next year.
     */
    public static int getWeekYear(Calendar input) {
        int year = input.get(Calendar.YEAR);
        int week = input.get(Calendar.WEEK_OF_YEAR);
        int month = input.get(Calendar.MONTH);
        if (month == Calendar.JANUARY) {
            if (week >= 52) {
                year--;
            }
        } else {
            // Outside January, week 1 can only occur in the last days of December, so those days
            // belong to the next week year.
            if (week == 1) {
                year++;
            }
        }
        return year;
    }

    /**
     * Truncates a timestamp to local midnight of the same day.
     */
    public static long getBaseTimestamp(long millis) {
        Calendar mydate = Calendar.getInstance();
        mydate.setTimeInMillis(millis);
        mydate.set(Calendar.MILLISECOND, 0);
        mydate.set(Calendar.SECOND, 0);
        mydate.set(Calendar.MINUTE, 0);
        mydate.set(Calendar.HOUR_OF_DAY, 0);
        return mydate.getTimeInMillis();
    }

    /**
     * Describes date1 relative to the reference time date2, so the order of the checks matters;
     * for example, with date2 at 10:00, a date1 at 23:00 the previous day reads "yesterday" even
     * though only 11 hours passed.
     */
    public static String getDiffString(Context context, long date1, long date2) {
        Calendar mydate = Calendar.getInstance();
        mydate.setTimeInMillis(date1);
        Calendar caldate1 = Calendar.getInstance();
        caldate1.setTimeInMillis(date2);

        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(getBaseTimestamp(date2));
        yesterday.add(Calendar.DATE, -1);

        // Get msec from each, and subtract.
        double daysDiff = Math.abs(date1 - date2) / (1000.0 * 60.0 * 60.0 * 24.0);
        double hoursDiff = Math.abs(date1 - date2) / (1000.0 * 60.0 * 60.0);
        double minutesDiff = Math.abs(date1 - date2) / (1000.0 * 60.0);
        double secondsDiff = Math.abs(date1 - date2) / (1000.0);

        long startOfToday = getBaseTimestamp(date2);
        long startOfYesterday = yesterday.getTimeInMillis();

        // A zero timestamp is treated as no date and gives an empty string.
        if (date1 == 0) {
            return "";
        } else if (daysDiff > 28) {
            return FormatterHelper.getMediumDateFormat(new Date(date1));
        } else if (startOfYesterday <= date1 && date1 < startOfToday) {
            return context.getString(R.string.all__yesterday);
        } else if (date1 < startOfYesterday && daysDiff > 1) {
            return context.getString(R.string.all__time_ago, context.getResources().getQuantityString(R.plurals.all__quantity_days, (int) Math.round(daysDiff), Math.round(daysDiff)));
        } else if (hoursDiff >= 1) {
            return context.getString(R.string.all__time_ago, context.getResources().getQuantityString(R.plurals.all__quantity_hours, (int) Math.round(hoursDiff), (int) Math.round(hoursDiff)));
        } else if (minutesDiff >= 1) {
            return context.getString(R.string.all__time_ago, context.getResources().getQuantityString(R.plurals.all__quantity_minutes, (int) Math.round(minutesDiff), (int) Math.round(minutesDiff)));
        } else if (secondsDiff >= 1) {
            return context.getString(R.string.all__time_ago, context.getResources().getQuantityString(R.plurals.all__quantity_seconds, (int) Math.round(secondsDiff), (int) Math.round(secondsDiff)));
        } else {
            return "";
        }
    }

    /**
     * Shows only the short time for today, prefixes "yesterday" when the date moved forward by 24
     * hours falls today, and otherwise uses the short date and time.
     */
    public static String getTimeString(Context context, Date date) {
        String specificDateTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(date);

        long when = date.getTime();
        long todayDur = 86400000L;
        if (DateUtils.isToday(when)) {
            return specificDateTime;
        } else if (DateUtils.isToday(when + todayDur)) {
            return context.getString(R.string.all__yesterday) + ", " + specificDateTime;
        } else {
            return FormatterHelper.shortDateAndTime(date);
        }
    }
}
