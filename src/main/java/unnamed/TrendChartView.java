/*
 * Sets up an MPAndroidChart line chart for day-indexed data: x values count days after start, and
 * the axis labels turn them back into dates. The short constructor reads colors from the chart
 * style and switches off interaction, the legend, the description and the left axis. The full
 * constructor then sets zoom and drag from zoomable, stores the data, unit and range, and calls
 * refreshAxes. The label formatters capture start and unit when refreshAxes runs, so any later
 * change to the range or unit shows only after refreshAxes is called again. setTrendLine works
 * only once data has been set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.sydarix.strong.R;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.sydarix.strong.data.charts.TrendLine;

/**
 * The line chart of the profile's exercise and measurement cards: x counts days from start, the
 * right axis carries the values and their unit.
 */
public final class TrendChartView extends LineChart {
    public Date start;
    public int days;
    public String unit;
    public int gridColor;
    public int labelColor;
    public int trendColor;

    public TrendChartView(Context context) {
        super(context);
        // 3, 4 and 7 are positions in ChartStyles.chartAttrs; an attribute the style lacks gives
        // color 0.
        TypedArray array = context.obtainStyledAttributes(null, ChartStyles.chartAttrs, R.attr.chartStyle, R.style.StrongChart);
        try {
            gridColor = array.getColor(3, 0);
            labelColor = array.getColor(4, 0);
            trendColor = array.getColor(7, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a color throws.
            array.recycle();
        }
        // start is the current time and days is 0 until setDateRange replaces them, so a
        // refreshAxes before that spans a single point.
        start = new Date();
        setExtraOffsets(20, 0, 4, 16);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);
        setDragEnabled(false);
        setHighlightPerDragEnabled(false);
        setDrawGridBackground(false);
        getLegend().setEnabled(false);
        getDescription().setEnabled(false);
        getAxisLeft().setEnabled(false);
    }

    public TrendChartView(Context context, boolean zoomable, Date start, int days, LineData data, String unit) {
        this(context);
        setScaleEnabled(zoomable);
        setPinchZoom(zoomable);
        setDoubleTapToZoomEnabled(zoomable);
        setDragEnabled(zoomable);
        setData(data);
        this.unit = unit;
        setDateRange(start, days);
        refreshAxes();
    }

    public void setDateRange(Date start, int days) {
        this.start = start;
        this.days = days;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /** Lays the x axis over the date range and fits the right axis to the data. */
    public void refreshAxes() {
        XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(0f);
        // The x axis runs from day 0 to day days, and six labels are forced at even spacing across
        // it.
        xAxis.setAxisMaximum(days);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(gridColor);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(6, true);
        xAxis.setTextColor(labelColor);
        xAxis.setYOffset(6);
        // Copied into a local so the formatter keeps this start even if setDateRange runs later
        // without a refresh.
        final Date from = start;
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Example: value 2.5 adds 216,000,000 ms to start; the cast truncates to whole
                // milliseconds.
                long millis = from.getTime() + (long) (value * 86400000L);
                return DateUtils.formatDateTime(getContext(), millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR);
            }
        });
        YAxis right = getAxisRight();
        right.setDrawAxisLine(false);
        right.setDrawGridLines(true);
        right.setGridColor(gridColor);
        right.setTextColor(labelColor);
        right.setXOffset(8);
        LineData data = getData();
        if (data != null && data.getEntryCount() > 0) {
            float max = data.getYMax();
            float min = data.getYMin();
            // One step is a third of the range (10 for a flat line), rounded to one significant digit.
            float step = max == min ? 10f : (max - min) / 3f;
            float factor = (float) Math.pow(10, Math.floor(Math.log10(step)));
            // Steps never go below 1, so a small spread such as 2.0 to 2.3 gets whole-number
            // steps.
            step = Math.max(1f, Math.round(step / factor) * factor);
            float top = max - (max % step) + step;
            // A min that is already a multiple of step drops one more step, so the lowest point is
            // not drawn on the axis edge. The result is never below 0.
            float bottom = Math.max(0f, min - (min % step) - (min % step == 0 ? step : 0));
            right.setGranularity(step);
            right.setLabelCount(Math.max(2, (int) ((top - bottom) / step)));
            right.setAxisMinimum(bottom);
            right.setAxisMaximum(top);
        }
        final String suffix = unit;
        right.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Whole values print without a trailing ".0", for example 120 rather than 120.0.
                String text = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
                return suffix == null || suffix.isEmpty() ? text : text + " " + suffix;
            }
        });
        // Makes the chart pick up the new axis settings and data.
        notifyDataSetChanged();
    }

    /** Draws the fitted trend as a line over the data's x range, under the data line. */
    public void setTrendLine(TrendLine trend) {
        LineData data = getData();
        // With no entries there is no x range to span, so no trend line is drawn.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float minX = data.getXMin();
        float maxX = data.getXMax();
        List<Entry> points = new ArrayList<>();
        // The trend is drawn as a straight segment between its values at the data's smallest and
        // largest x.
        points.add(new Entry(minX, trend.f(minX)));
        points.add(new Entry(maxX, trend.f(maxX)));
        LineDataSet line = new LineDataSet(points, "trend");
        // Kept on the right axis so the line shares the data's scale.
        line.setAxisDependency(YAxis.AxisDependency.RIGHT);
        line.setHighlightEnabled(false);
        line.setDrawCircles(false);
        line.setDrawCircleHole(false);
        line.setDrawValues(false);
        line.setColor(trendColor);
        // Data sets draw in list order. Removing the first set and adding it back after the trend
        // line puts the trend line underneath.
        ILineDataSet first = data.getDataSetByIndex(0);
        data.removeDataSet(first);
        data.addDataSet(line);
        data.addDataSet(first);
        notifyDataSetChanged();
    }
}
