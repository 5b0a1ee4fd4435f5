/*
 * Defines the workouts per week stacked bar chart, which has eight weekly slots on an x axis from
 * 0 to 8 and a right y axis from 0 to yMax. The main constructor stores the slot of startDate's
 * week, the colors and yMax, then runs initialize. The AttributeSet constructors skip this,
 * leaving dateInstance null and the axes at library defaults. Each x label is worked back from
 * startDate by whole weeks and snapped to the localized first day of that week. addGoal can later
 * add a goal limit line, or clear all of them, and then resizes the y axis to fit.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import io.sydarix.strong.R;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.DateHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * Custom implementation of the workouts per week chart
 */
public class StrongStackedBarChart extends BarChart {
    /**
     * Offset used to center a bar inside its unit slot. For example, slot 3 is drawn at 3.5.
     */
    public static final float X_ADJUSTMENT_CENTER_BAR = 0.5f;
    public static final float BAR_WIDTH = .5f;
    /**
     * Zero-based slot of startDate's week. A weekNumber of 8 gives 7, the last of the eight slots.
     */
    private int weekIndex;
    /**
     * Default top of the y axis. addGoal only raises the top above this value when the goal
     * requires it.
     */
    private float yMax;
    /**
     * Created with the caller's first day of the week, so the formatter snaps each label to the
     * start of the week in that locale.
     */
    private Calendar dateInstance;
    private int axisLineColor;
    private int labelTextColor;

    public StrongStackedBarChart(Context context, Date startDate, int firstDayOfWeek, int weekNumber, float yMax) {
        super(context);
        this.dateInstance = DateHelper.getLocalizedCalendar(firstDayOfWeek);
        this.weekIndex = weekNumber - 1;
        this.axisLineColor = ContextCompat.getColor(context, R.color.chart_grid);
        this.labelTextColor = ContextCompat.getColor(context, R.color.textGrey);
        this.yMax = yMax;
        initialize(startDate);
    }

    public StrongStackedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrongStackedBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initialize(final Date startDate) {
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
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0);
        // Fixes the y range at 0 to yMax. With setLabelCount(2, true) and the top entry drawn,
        // only 0 and yMax are labelled.
        rightAxis.setAxisMaximum(this.yMax);
        rightAxis.setLabelCount(2, true);
        rightAxis.setGridColor(this.axisLineColor);
        rightAxis.setTextColor(this.labelTextColor);
        rightAxis.setDrawTopYLabelEntry(true);
        rightAxis.setXOffset(8);

        XAxis xAxis = this.getXAxis();
        xAxis.setAxisMinimum(0);
        // Eight unit slots. Together with granularity 1, labels fall on the integers 0 to 8, which
        // are the slot boundaries.
        xAxis.setAxisMaximum((float) 8);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(this.labelTextColor);
        xAxis.setGridColor(this.axisLineColor);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(6);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Milliseconds from slot value back to startDate's slot; weekIndex 7 and value 3
                // give 4 weeks, 2,419,200,000 ms earlier. Computed in double, so precise to the
                // millisecond.
                double offset = (weekIndex - value) * 7d * 1000d * 60d * 60d * 24d;
                dateInstance.setTimeInMillis((long) (startDate.getTime() - offset));
                // Snaps the computed date to the first day of the week it falls in. The label
                // therefore names the week's start, not startDate's weekday.
                dateInstance.set(Calendar.DAY_OF_WEEK, dateInstance.getFirstDayOfWeek());
                return FormatterHelper.getDayMonth(getContext(), dateInstance.getTime());
            }
        });

        this.setExtraOffsets(18, 0, 3, 16);
        this.setScaleEnabled(false);
        this.setDoubleTapToZoomEnabled(false);
        this.setDragEnabled(false);
        this.setHighlightPerDragEnabled(false);
        this.setDrawGridBackground(false);
        this.getLegend().setEnabled(false);
        this.setDescription(null);
        this.setDrawValueAboveBar(false);
        this.setHighlightPerTapEnabled(false);
        // Replaces the library's right axis renderer with StrongYAxisRenderer. It is built from
        // this chart's viewport handler, right axis and right transformer.
        this.setRendererRightYAxis(new StrongYAxisRenderer(this.getViewPortHandler(), this.getAxisRight(),
                this.getTransformer(YAxis.AxisDependency.RIGHT)));
    }

    /**
     * A value of 0 removes every limit line from the right axis. Any other value adds one more
     * line without removing the ones already there, so calling it again stacks goal lines.
     */
    public void addGoal(int value) {
        if (value == 0) {
            this.getAxisRight().removeAllLimitLines();
        } else {
            LimitLine goalLine = new LimitLine(value, "" + value);
            goalLine.setLineColor(ContextCompat.getColor(this.getContext(), R.color.textGrey));
            goalLine.setLineWidth(.5f);
            goalLine.setTextColor(Color.WHITE);
            this.getAxisRight().addLimitLine(goalLine);
        }
        // Keeps the goal line below the top of the axis. A goal of 10 with yMax 6 gives a top of
        // 11, while a goal of 3 keeps 6. Clearing with 0 also restores yMax, unless yMax is below
        // 1.
        this.getAxisRight().setAxisMaximum(Math.max(value + 1, this.yMax));
    }
}
