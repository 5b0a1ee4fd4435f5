package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The line chart shown while an exercise has no data yet. Its x labels are days from a start date,
 * written with calendar and monthFormat (TypedWrapper of kind 24 is the label formatter).
 */
public class PlaceholderChart extends LineChart {
    public Calendar calendar;
    public SimpleDateFormat monthFormat;

    public PlaceholderChart(Context context) {
        super(context);
    }
}
