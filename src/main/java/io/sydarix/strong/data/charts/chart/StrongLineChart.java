/*
 * Sets up a date-based line chart for the given data. The constructor stores the data first and
 * then configures the axes, because the right axis scales itself from that data. The x axis counts
 * days from a start date, and the right axis gets a rounded range and step computed from the
 * data's minimum and maximum. The left axis only carries labels routed through
 * EmptyAxisValueFormatter. graphReverse turns all touch zooming and dragging on or off together.
 * setTrendLine can afterwards add a straight trend segment spanning the data's x range, placed in
 * the list before the first data set.
 */
package io.sydarix.strong.data.charts.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.EmptyAxisValueFormatter;
import io.sydarix.strong.data.charts.TrendLine;
import io.sydarix.strong.data.charts.data.StrongLineData;
import io.sydarix.strong.util.ThemeUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StrongLineChart extends LineChart {

    int gridColor;
    int labelTextColor;
    int trendColor;

    Calendar dateInstance = Calendar.getInstance();

    public StrongLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrongLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StrongLineChart(Context context, boolean graphReverse, final Date mStartDate, int numberOfDays, StrongLineData chartData) {
        super(context);

        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
        try {
            gridColor = ta.getColor(3, 0);
            labelTextColor = ta.getColor(4, 0);
            // Index 7 of the StrongChart styleable gives the trend colour, and indices 3 and 4
            // give the grid and label colours.
            trendColor = ta.getColor(7, 0);
        } finally {
            ta.recycle();
        }

        // Must come before initialize, because setUpRightAxis reads getLineData() to size the
        // axis.
        setData(chartData);
        initialize(graphReverse, mStartDate, numberOfDays);
    }

    /**
     * Requires data to be set, since it works on the chart's current LineData.
     */
    public void setTrendLine(TrendLine regression) {
        LineData chartData = getData();

        setupTrendline(chartData, regression);
    }

    private void setupTrendline(LineData chartData, TrendLine regression) {

        final float minX = chartData.getXMin();
        // The segment joins the regression value at the smallest x to the value at the largest x,
        // so it spans exactly the data's x range.
        final float minY = regression.f(minX);

        final float maxX = chartData.getXMax();
        final float maxY = regression.f(maxX);

        // create two entries and add them for drawing the trend line
        List<Entry> entryList = new ArrayList<>();
        entryList.add(new Entry(minX, minY));
        entryList.add(new Entry(maxX, maxY));

        LineDataSet trendDataSet = new LineDataSet(entryList, "trend");
        trendDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        trendDataSet.setHighlightEnabled(false);
        trendDataSet.setDrawCircles(false);
        trendDataSet.setDrawCircleHole(false);
        trendDataSet.setDrawValues(false);
        // The trend color blended with the background color
        trendDataSet.setColor(ThemeUtil.blendColor(trendColor, ThemeUtil.resolveAttribute(getContext(), android.R.attr.colorBackground).data));

        // Data sets are drawn in list order, so moving the first data set behind the new trend set
        // in the list draws it on top of the trend line.
        ILineDataSet oldTrendDataSet = null;

        // If there is at least one data set, take out the first one so it can be added again after the trend line.
        if (chartData.getDataSetCount() > 0) {
            oldTrendDataSet = chartData.getDataSetByIndex(0);
            chartData.removeDataSet(oldTrendDataSet);
        }

        // add the trend line first.
        chartData.addDataSet(trendDataSet);

        // add the first data set again so it comes after the trend line.
        chartData.addDataSet(oldTrendDataSet);

    }

    private void initialize(boolean graphReverse, final Date mStartDate, int numberOfDays) {

        setUpXAxis(mStartDate, numberOfDays);

        setUpLeftAxis();

        setUpRightAxis();

        setExtraOffsets(20, 0, 4, 16);

        // chart permissions
        setScaleEnabled(graphReverse);
        // Together with the line above, graphReverse switches scaling, pinch zoom, double-tap
        // zoom, dragging and drag highlighting on or off as one.
        setPinchZoom(graphReverse);
        setDoubleTapToZoomEnabled(graphReverse);
        setDragEnabled(graphReverse);
        setHighlightPerDragEnabled(graphReverse);
        setDrawGridBackground(false);
        getLegend().setEnabled(false);
        setDescription(null);

    }

    private void setUpXAxis(final Date mStartDate, int numberOfDays) {
        XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(numberOfDays);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(gridColor);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(6, true);
        xAxis.setTextColor(labelTextColor);
        xAxis.setYOffset(6);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is a day offset from mStartDate, so 7 adds 7 × 86,400,000 ms; the
                // shared dateInstance is overwritten on each call.
                dateInstance.setTimeInMillis(mStartDate.getTime() + (long) (value * 1000d * 60d * 60d * 24d));

                return FormatterHelper.getDayMonthOrMonthYear(getContext(), dateInstance.getTime());
            }
        });
    }

    private void setUpRightAxis() {
        YAxis yAxisRight = getAxisRight();
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setGridColor(gridColor);
        yAxisRight.setTextColor(labelTextColor);
        yAxisRight.setXOffset(8);

        // update the right y-axis with calculated min/max and label/gridline count
        if (getLineData().getEntryCount() > 0) {
            // Only reached when the data has entries; empty data falls through to the fixed axis
            // starting at 0 below.
            float dataMax = getLineData().getYMax();
            float dataMin = getLineData().getYMin();

            float granularity;

            if (dataMax == dataMin) {
                // Flat data has no range to divide, so a step of 10 is used here and halved
                // further down.
                granularity = 10f;
            } else {
                float labelCount = 3;
                granularity = (dataMax - dataMin) / labelCount;

                // granularity will have many decimal digits, but we only want to list a few relevant ones.
                float power = (int) Math.floor(Math.log10(granularity));
                float factor = (float) Math.pow(10, power);
                // Rounds the step to one significant digit, with a floor of 1: 333.3 has power 2
                // and factor 100, giving 300, while 0.4 stays 0.4 and is then raised to 1.
                granularity = Math.max(1f, Math.round(granularity / factor) * factor);

            }


            // Example: data from 62 to 80 gives a step of 18 / 3 = 6, a max of 80 − 2 + 6 = 84 and
            // a min of 62 − 2 = 60.
            float calculatedMax = dataMax - (dataMax % granularity) + granularity;
            float calculatedMin = dataMin - (dataMin % granularity);

            // the chart would hide the line if it is exactly at the top or bottom, so add 1 granularity as margin.
            calculatedMax = dataMax == calculatedMax ? calculatedMax + granularity : calculatedMax;
            // A minimum already on a step is lowered by one step, but not below 0. Flat data at 50
            // gives a max of 60, and the min of 50 drops to 40; the step then halves to 5, giving
            // 4 labels.
            calculatedMin = dataMin == calculatedMin ? Math.max(0, calculatedMin - granularity) : calculatedMin;

            if (dataMin == dataMax) {
                granularity = granularity / 2;
            }

            // The label count is the number of whole steps in the range, truncated; 60 to 84 with
            // a step of 6 gives 4.
            int labelCount = (int) ((calculatedMax - calculatedMin) / granularity);

            yAxisRight.setLabelCount(labelCount);
            yAxisRight.setGranularity(granularity);
            yAxisRight.setAxisMinimum(calculatedMin);
            yAxisRight.setAxisMaximum(calculatedMax);
            // The decimal count grows with the maximum's magnitude: a maximum of 84 gives
            // round(1.92) = 2 decimal places.
            yAxisRight.setValueFormatter(new DefaultAxisValueFormatter((int) Math.round(Math.log10(calculatedMax))));

        } else {
            // Without entries, the axis starts at 0 with five evenly forced labels, routed through
            // EmptyAxisValueFormatter.
            yAxisRight.setAxisMinimum(0f);
            yAxisRight.setLabelCount(5, true);

            yAxisRight.setValueFormatter(new EmptyAxisValueFormatter());
        }
    }

    private void setUpLeftAxis() {
        YAxis yAxisLeft = getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawLabels(true);
        // Labels stay enabled but pass through EmptyAxisValueFormatter, with no grid or axis line;
        // values appear on the right axis.
        yAxisLeft.setValueFormatter(new EmptyAxisValueFormatter());
    }

}
