package unnamed;

import android.text.format.DateUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * Date labels of a chart's x axis. Kind 2 (workouts per week): x counts steps of chart.dayCount
 * days back from the step ending at 7, each label naming the first day of its week.
 */
public final class DateLabelFormatter extends ValueFormatter {
    public final byte kind;
    public final EnergyBarChart chart;
    public final Date anchor;
    public final boolean showYear;

    public DateLabelFormatter(byte kind, EnergyBarChart chart, Date anchor, boolean showYear) {
        this.kind = kind;
        this.chart = chart;
        this.anchor = anchor;
        this.showYear = showYear;
    }

    @Override
    public String getFormattedValue(float value) {
        Calendar calendar = chart.weekCalendar;
        long stepMillis = chart.dayCount * 86400000L;
        calendar.setTimeInMillis(anchor.getTime() - (long) ((7.0F - value) * stepMillis));
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
        if (!showYear) {
            flags |= DateUtils.FORMAT_NO_YEAR;
        }
        return DateUtils.formatDateTime(chart.getContext(), calendar.getTimeInMillis(), flags);
    }
}
