/*
 * Draws an empty, non-interactive line chart whose x axis counts days from a start date, using
 * colours from the StrongChart style. Only the constructor taking a start date and a day count
 * reads those colours and calls initialize; the two view constructors keep the library's default
 * setup. The axes get fixed label counts, with the right axis starting at 0, so the grid and date
 * labels appear without any data.
 */
package io.sydarix.strong.data.charts.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.EmptyAxisValueFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Calendar;
import java.util.Date;

public class PlaceholderLineChart extends LineChart {

    /**
     * One Calendar is reused by every label call, and each call overwrites the previous time.
     */
    Calendar dateInstance = Calendar.getInstance();

    int axisLineColor;
    int labelTextColor;

    public PlaceholderLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PlaceholderLineChart(Context context, boolean graphReverse, final Date mStartDate, int numberOfDays) {
        super(context);

        // Indices 3 and 4 of the StrongChart styleable give the grid and label colours, or 0 when
        // missing.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
        try {
            axisLineColor = ta.getColor(3, 0);
            labelTextColor = ta.getColor(4, 0);
        } finally {
            ta.recycle();
        }

        initialize(graphReverse, mStartDate, numberOfDays);
    }

    private void initialize(boolean graphReverse, final Date mStartDate, final int numberOfDays) {

        YAxis yAxisLeft = getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawLabels(true);
        // Labels stay enabled on the left axis but pass through EmptyAxisValueFormatter; gridlines
        // and values are on the right axis.
        yAxisLeft.setValueFormatter(new EmptyAxisValueFormatter());

        YAxis yAxisRight = getAxisRight();
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setLabelCount(5, true);
        yAxisRight.setGridColor(axisLineColor);
        yAxisRight.setTextColor(labelTextColor);
        yAxisRight.setXOffset(8);

        XAxis xAxis = getXAxis();
        xAxis.setAxisMaximum(numberOfDays);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(axisLineColor);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Six forced labels are spread evenly over the x range, whatever the day count.
        xAxis.setLabelCount(6, true);
        xAxis.setTextColor(labelTextColor);
        xAxis.setYOffset(6);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is a day offset: 2.5 adds 2.5 × 86,400,000 = 216,000,000 ms to the
                // start date, and the cast drops fractional milliseconds.
                dateInstance.setTimeInMillis(mStartDate.getTime() + (long) (value * 1000d * 60d * 60d * 24d));

                return FormatterHelper.getDayMonthOrMonthYear(getContext(), dateInstance.getTime());
            }
        });

        setExtraOffsets(18, 0, 8, 16);

        // disable chart dragging and scaling
        setDrawMarkers(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setDragEnabled(false);
        setHighlightPerDragEnabled(false);
        setDrawGridBackground(false);
        getLegend().setEnabled(false);
        setDescription(null);
    }


}
