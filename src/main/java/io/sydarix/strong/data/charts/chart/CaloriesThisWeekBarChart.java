/*
 * Builds a fixed, non-interactive bar chart with eight slots: positions 1 to 7 are the weekdays in
 * the user's week order, and position 8 is an average column. The constructor reads colours from
 * the StrongChart style, then initialize copies them into the axes. setFirstWeekDay must run
 * before x labels are drawn, because the label formatter reads localizedCalendar, which is null
 * until then. setTargetCalories draws the target as a limit line on the right axis. Both it and
 * setData stretch that axis so the taller of the target and the highest bar fits, with headroom.
 */
package io.sydarix.strong.data.charts.chart;

import android.content.Context;
import android.content.res.TypedArray;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.ValueFormatter;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.EmptyAxisValueFormatter;
import io.sydarix.strong.data.charts.StrongYAxisRenderer;
import io.sydarix.strong.util.helpers.ChartHelper;
import io.sydarix.strong.util.helpers.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Chart that shows the amount of calories the user has eaten this week compared to a target amount.
 */
public class CaloriesThisWeekBarChart extends BarChart {

    /**
     * Gives the localized short weekday name, of which only the first letter is shown.
     */
    private SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEE", Locale.getDefault());

    private int axisLineColor;
    private int labelTextColor;

    private float targetCalories;
    private Calendar localizedCalendar;

    public CaloriesThisWeekBarChart(Context context) {
        super(context);

        // Indices 3 and 4 of the StrongChart styleable supply the axis-line and label colours,
        // falling back to 0 when unset; the array is recycled in finally even if reading fails.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
        try {
            axisLineColor = ta.getColor(3, 0);
            labelTextColor = ta.getColor(4, 0);
        } finally {
            ta.recycle();
        }

        initialize();
    }

    /**
     * Replaces the calendar the x-axis formatter uses, so the day order follows firstWeekDay from
     * the next redraw.
     */
    public void setFirstWeekDay(int firstWeekDay) {
        this.localizedCalendar = DateHelper.getLocalizedCalendar(firstWeekDay);
    }

    private void initialize() {
        // disable all chart manipulation
        setPinchZoom(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(false);

        // configure chart
        getLegend().setEnabled(false);
        getDescription().setEnabled(false);

        // configure axis
        getAxisLeft().setDrawGridLines(false);
        getAxisLeft().setDrawAxisLine(true);
        getAxisLeft().setAxisLineColor(axisLineColor);
        getAxisLeft().setDrawLabels(true);
        getAxisLeft().setValueFormatter(new EmptyAxisValueFormatter());

        getAxisRight().setDrawTopYLabelEntry(true);
        getAxisRight().setDrawZeroLine(true);
        getAxisRight().setZeroLineColor(axisLineColor);
        getAxisRight().setDrawAxisLine(true);
        getAxisRight().setDrawGridLines(true);
        getAxisRight().setDrawLabels(true);
        // Two forced labels put text only at 0 and at the axis maximum.
        getAxisRight().setLabelCount(2, true);
        getAxisRight().setAxisMinimum(0f);
        // targetCalories is still 0 when the constructor reaches this, so the axis spans 0 to 1000
        // until data or a target arrives.
        getAxisRight().setAxisMaximum(targetCalories + 1000);
        getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(Math.round(value));
            }
        });
        getAxisRight().setDrawLimitLinesBehindData(true);
        getAxisRight().setXOffset(8);

        getAxisRight().setGridColor(axisLineColor);
        getAxisRight().setAxisLineColor(axisLineColor);
        getAxisRight().setTextColor(labelTextColor);

        getXAxis().setAvoidFirstLastClipping(true);
        getXAxis().setDrawAxisLine(false);
        getXAxis().setDrawGridLines(false);
        getXAxis().setDrawLabels(true);
        getXAxis().setCenterAxisLabels(false);
        // The range 0.5 to 8.5 with granularity 1 centres the eight slots on the whole numbers 1
        // to 8, with half a slot of margin on each side.
        getXAxis().setAxisMinimum(0.5f);
        getXAxis().setAxisMaximum(8.5f);
        getXAxis().setGranularity(1f);
        getXAxis().setGridColor(axisLineColor);
        getXAxis().setTextColor(labelTextColor);
        setFitBars(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Slot 8, and anything beyond it, is the average column.
                if (value >= 8) {
                    return getContext().getString(R.string.profile__calories_avg);
                } else {
                    // translate the chart position to the calendar day-numbers (Calendar.SUNDAY = 1)
                    localizedCalendar.set(Calendar.DAY_OF_WEEK, (int) value + localizedCalendar.getFirstDayOfWeek() - 1);

                    // Example: with Monday (2) as first day, value 1 sets DAY_OF_WEEK 2 and value
                    // 3 sets 4, Wednesday; the name is cut to its first letter and upper-cased.
                    return dayOfWeekFormat.format(localizedCalendar.getTime()).substring(0, 1).toUpperCase();

                }

            }
        });

        // additional renderers
        setRendererRightYAxis(new StrongYAxisRenderer(getViewPortHandler(), getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));
        setExtraOffsets(18, 0, 3, 16);

    }

    public void setData(BarData data, boolean animate) {
        setData(data);

        // refresh zero line
        getAxisRight().setAxisMaximum(Math.max(targetCalories, getYMax()) + 1000);
        invalidate();

        if (animate) {
            animateY(500);
        }
    }

    public void setTargetCalories(float targetCalories) {
        this.targetCalories = targetCalories;

        LimitLine targetLine = ChartHelper.getLimitLine(getContext(), targetCalories);
        // Old limit lines are cleared first so only one target line is shown.
        getAxisRight().removeAllLimitLines();
        getAxisRight().addLimitLine(targetLine);

        // refresh right Y axis maximum
        float dataHigh = getData() != null ? getYMax() : 0f;

        // Example: a target of 2200 with no data gives a maximum of 2900.
        getAxisRight().setAxisMaximum(Math.max(targetCalories, dataHigh) + 700);

        // refresh zero line
        invalidate();

    }

    public float getTargetCalories() {
        return targetCalories;
    }

}
