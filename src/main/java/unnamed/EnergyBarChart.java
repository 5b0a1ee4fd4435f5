package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;

import java.util.Calendar;

/**
 * The workouts-per-week bar chart. weekCalendar carries the user's first day of the week and
 * dayCount the days one x step stands for; the x-axis labels read both.
 */
public final class EnergyBarChart extends BarChart {
    public Calendar weekCalendar;
    public int dayCount;

    public EnergyBarChart(Context context) {
        super(context);
    }
}
