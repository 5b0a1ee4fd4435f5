/*
 * Defines the line chart used for real exercise data. Its x axis runs from 0 to a given number of
 * days after startDate, and each value is labelled as a date. The main constructor sets the data
 * before it calls initialize, because initialize checks how many entries there are to decide
 * whether the right axis shows labels. Touch interaction such as scaling, pinch zoom, double-tap
 * zoom, dragging and drag highlighting is turned on only in fullscreen. The two AttributeSet
 * constructors only create the calendar and skip all of this styling.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import io.sydarix.strong.R;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * Custom implementation of the {@link LineChart} to look like those in Strong
 */
public class StrongLineChart extends LineChart {

    /**
     * Single calendar reused by the x axis formatter. Each label call overwrites it before reading
     * the date back.
     */
    Calendar dateInstance;

    int axisLineColor;

    int labelTextColor;

    public StrongLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dateInstance = Calendar.getInstance();
    }

    public StrongLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dateInstance = Calendar.getInstance();
    }

    /**
     * Constructor
     * @param context   the calling activity
     */
    public StrongLineChart(Context context, boolean isFullScreen, Date startDate, int size, StrongLineData data) {
        super(context);
        dateInstance = Calendar.getInstance();
        // Grid lines use chart_grid and labels use textGrey. Both must be set before initialize
        // copies them onto the axes.
        axisLineColor = ContextCompat.getColor(context, R.color.chart_grid);
        labelTextColor = ContextCompat.getColor(context, R.color.textGrey);
        // Must come before initialize, which calls getData().getEntryCount(). Without it,
        // getData() would return null there, so data must not be null.
        this.setData(data);
        initialize(isFullScreen, startDate, size);
    }

    /**
     * Initialize the settings for the custom live chart implementation
     */
    private void initialize(boolean isFullScreen, final Date startDate, final int points) {
        YAxis leftAxis = this.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });

        YAxis rightAxis = this.getAxisRight();
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(5, true);
        // With no entries, the right axis still draws its five grid lines but every label is
        // blank, so no made-up value range is shown.
        if (this.getData().getEntryCount() == 0) {
            rightAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase axisBase) {
                    return "";
                }
            });
        }
        rightAxis.setGridColor(axisLineColor);
        rightAxis.setTextColor(labelTextColor);
        rightAxis.setXOffset(8);

        XAxis xAxis = this.getXAxis();
        // Pins the x axis to the range 0 to points, where x counts days since startDate. Entry x
        // values must use the same day units for the date labels to match.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(points);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(axisLineColor);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Exactly six evenly spaced labels, which can fall on fractional days. For example, with
        // points 10 the labels fall at 0, 2, 4, 6, 8 and 10.
        xAxis.setLabelCount(6, true);
        xAxis.setTextColor(labelTextColor);
        xAxis.setYOffset(6);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String dateString;
                // value counts days from startDate, so 3 adds 259,200,000 ms. The sum is computed
                // in double, which keeps it to the millisecond.
                dateInstance.setTimeInMillis((long) (startDate.getTime() + (double) value * 1000 * 60 * 60 * 24));
                dateString = FormatterHelper.getDayMonthOrMonthYear(getContext(), dateInstance.getTime());
                return dateString;
            }
        });

        this.setExtraOffsets(20, 0, 4, 16);
        // Each gesture setting takes the same flag, so inline charts stay fixed and only the
        // fullscreen chart can be zoomed, dragged or scrubbed.
        this.setScaleEnabled(isFullScreen);
        this.setPinchZoom(isFullScreen);
        this.setDoubleTapToZoomEnabled(isFullScreen);
        this.setDragEnabled(isFullScreen);
        this.setHighlightPerDragEnabled(isFullScreen);
        this.setDrawGridBackground(false);
        this.getLegend().setEnabled(false);
        this.setDescription(null);
    }
}
