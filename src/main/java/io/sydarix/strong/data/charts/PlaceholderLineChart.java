/*
 * Defines a read-only line chart that shows placeholder data over a span of days. Only the
 * constructor that takes a start date and point count sets the grid colors and runs initialize.
 * The two constructors that take an AttributeSet only create the calendar and leave every axis at
 * library defaults. initialize hides the left axis labels, puts the grid and labels on the right
 * axis, and turns each x value into a date counted in days from startDate. It also turns off every
 * touch interaction. The x formatter reuses the single dateInstance field for each label rather
 * than allocating a new Calendar.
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
public class PlaceholderLineChart extends LineChart {
    /**
     * Shared, mutable calendar used by the x axis formatter. Labels are formatted one at a time,
     * so each call overwrites the last date.
     */
    Calendar dateInstance;
    /**
     * Left at 0 in the AttributeSet constructors, which never read it because they do not run
     * initialize.
     */
    int axisLineColor;
    int labelTextColor;
    public PlaceholderLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dateInstance = Calendar.getInstance();
    }

    public PlaceholderLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dateInstance = Calendar.getInstance();
    }

    /**
     * Constructor
     * @param context   the calling activity
     */
    public PlaceholderLineChart(Context context, boolean hasTitle, Date startDate, int size) {
        super(context);
        dateInstance = Calendar.getInstance();
        // Both colors must be set before initialize, which copies them into the axis and grid
        // settings. Grid lines and label text use the same placeholder grid color.
        axisLineColor = ContextCompat.getColor(context, R.color.placeholder_chart_grid);
        labelTextColor = ContextCompat.getColor(context, R.color.placeholder_chart_grid);
        // hasTitle is handed to initialize as its isFullScreen flag.
        initialize(hasTitle, startDate, size);
    }

    /**
     * Initialize the settings for the custom live chart implementation
     */
    private void initialize(boolean isFullScreen, final Date startDate, final int points) {
        // Labels stay enabled but the formatter returns an empty string. The left axis therefore
        // keeps its label space while showing no text, since the data sets are plotted against the
        // right axis.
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
        // The right axis starts at 0, and setLabelCount(5, true) forces exactly five evenly spaced
        // grid lines and labels.
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setLabelCount(5, true);
        rightAxis.setGridColor(axisLineColor);
        rightAxis.setTextColor(labelTextColor);
        rightAxis.setXOffset(8);

        XAxis xAxis = this.getXAxis();
        // The x axis ends at points. With entries at 0..points-1, this leaves one day of space
        // after the last point.
        xAxis.setAxisMaximum(points);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(axisLineColor);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forcing exactly six evenly spaced labels can land them on fractional x values. This is
        // why the formatter below accepts fractional days.
        xAxis.setLabelCount(6, true);
        xAxis.setTextColor(labelTextColor);
        xAxis.setYOffset(6);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String dateString;
                // value counts days from startDate, so 2.5 adds 216,000,000 ms. The sum is
                // computed in double, which keeps it to the millisecond.
                dateInstance.setTimeInMillis((long) (startDate.getTime() + (double) value * 1000 * 60 * 60 * 24));
                dateString = FormatterHelper.getDayMonthOrMonthYear(getContext(), dateInstance.getTime());
                return dateString;
            }
        });

        // Extra padding in dp for left, top, right and bottom. It leaves room for the right axis
        // labels and the date labels below the chart.
        this.setExtraOffsets(18, 0, 8, 16);
        // Markers, scaling, zoom, drag and drag highlighting are all turned off, so the
        // placeholder cannot be touched or changed.
        this.setDrawMarkers(false);
        this.setScaleEnabled(false);
        this.setDoubleTapToZoomEnabled(false);
        this.setDragEnabled(false);
        this.setHighlightPerDragEnabled(false);
        this.setDrawGridBackground(false);
        this.getLegend().setEnabled(false);
        this.setDescription(null);
    }
}
