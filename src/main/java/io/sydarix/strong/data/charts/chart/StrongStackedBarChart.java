/*
 * Sets up a bar chart with one slot per week: the x axis runs from 0 to 8, the right axis from 0
 * to yMax, and the left axis shows no scale of its own. The main constructor reads the theme
 * colours, builds a calendar that uses the given first day of the week, and stores the week index
 * and the top value, then calls initialize, which depends on all of them. The x-axis formatter
 * turns each whole x value into the date of the first day of the week it stands for, counted back
 * from startDate. addGoal can later draw a goal line and raise the top of the axis so the line
 * fits.
 */
package io.sydarix.strong.data.charts.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.EmptyAxisValueFormatter;
import io.sydarix.strong.data.charts.StrongYAxisRenderer;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.ChartHelper;
import io.sydarix.strong.util.helpers.DateHelper;

import java.util.Calendar;
import java.util.Date;

public class StrongStackedBarChart extends BarChart {

    public static final float X_ADJUSTMENT_CENTER_BAR = 0.5f;
    /**
     * Width of each bar in x units, so a bar fills half of a one-week slot; PlaceholderData
     * applies it to its calories data.
     */
    public static final float BAR_WIDTH = 0.5f;

    /**
     * Holds the constructor argument minus one. The x value equal to this field is labelled with
     * startDate's own week.
     */
    private int weekIndex;
    /**
     * Shared by every label call of the x-axis formatter, and each call overwrites its time before
     * reading it.
     */
    private Calendar dateInstance;
    private int axisLineColor;
    private int labelTextColor;
    private float yMax;
    private int cornerRadius;

    public StrongStackedBarChart(final Context context, final Date startDate, int firstDayOfWeek, int weekIndex, float yMax) {
        super(context);

        // Read styled attributes related to axis appearance
        TypedArray array = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
        try {
            // Entries 3 and 4 of the StrongChart styleable are read as the axis line and label
            // colours, and fall back to 0 when the style does not set them.
            this.axisLineColor = array.getColor(3, 0);
            this.labelTextColor = array.getColor(4, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading a colour throws.
            array.recycle();
        }

        this.dateInstance = DateHelper.getLocalizedCalendar(firstDayOfWeek);

        // Example: a weekIndex of 8 is stored as 7, so x = 7 shows startDate's week and x = 5
        // shows the week two weeks earlier.
        this.weekIndex = weekIndex - 1;
        this.yMax = yMax;

        // The 4 dp corner radius is converted to pixels and truncated to an int for
        // StrongBarChartRenderer.
        cornerRadius = (int) UIUtil.dpToPixels(context, 4);
        // Must run last, because initialize reads the colours, yMax and cornerRadius set above.
        initialize(startDate);
    }

    public StrongStackedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrongStackedBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initialize(final Date startDate) {
        //Y AXIS
        YAxis axisLeft = getAxisLeft();

        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawLabels(true);
        axisLeft.setValueFormatter(new EmptyAxisValueFormatter());

        YAxis axisRight = getAxisRight();

        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(true);
        axisRight.setAxisMinimum(0);
        axisRight.setAxisMaximum(yMax);
        // Forcing exactly two labels puts one at 0 and one at yMax.
        axisRight.setLabelCount(2, true);
        axisRight.setGridColor(axisLineColor);
        axisRight.setTextColor(labelTextColor);
        axisRight.setDrawTopYLabelEntry(true);
        axisRight.setXOffset(8f);

        //X AXIS
        XAxis xAxis = getXAxis();

        xAxis.setAxisMinimum(0);
        // Together with granularity 1, this gives nine whole-number label positions, 0 through 8.
        xAxis.setAxisMaximum(8);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(labelTextColor);
        xAxis.setGridColor(axisLineColor);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(6);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Each x step is one week; weekIndex - value is the number of weeks before startDate
                final float oneSecond = 1_000;
                final float oneMinute = oneSecond * 60;
                final float oneHour = oneMinute * 60;
                final float oneDay = oneHour * 24;
                final float oneWeek = oneDay * 7;
                // Number of weeks between this x value and startDate; for example, stored
                // weekIndex 7 and value 4 give 3.
                final float weekDiff = weekIndex - value;

                // The subtraction is done in double, so it is accurate to the millisecond and a
                // start at the beginning of a week stays in that week.
                long differenceMilliseconds = (long) (startDate.getTime() - (double) weekDiff * oneWeek);
                // The millisecond value is startDate minus weekDiff whole weeks, so 3 gives a
                // point exactly 21 days earlier.
                dateInstance.setTimeInMillis(differenceMilliseconds);
                // Moving to the calendar's first day of the week gives every x value the start of
                // its week, whatever weekday startDate falls on.
                dateInstance.set(Calendar.DAY_OF_WEEK, dateInstance.getFirstDayOfWeek());
                return FormatterHelper.getDayMonth(getContext(), dateInstance.getTime());
            }

        });

        // Set extra chart offsets
        setExtraOffsets(18, 0, 3, 16);

        // Disable any options that we don't want to allow in the chart
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setDragEnabled(false);
        setHighlightPerDragEnabled(false);
        setDrawGridBackground(false);

        // Hide Legend
        Legend l = getLegend();
        l.setEnabled(false);

        // Hide the description
        setDescription(null);

        // Draw the values inside the bars
        setDrawValueAboveBar(false);

        // Disable highlighting on tap
        setHighlightPerTapEnabled(false);

        // Replace y-axis renderer with StrongYAxisRenderer
        setRendererRightYAxis(new StrongYAxisRenderer(getViewPortHandler(), getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));

        // Replaces the library's bar renderer with one that draws bars using the pixel corner
        // radius.
        setRenderer(new StrongBarChartRenderer(this, getAnimator(), getViewPortHandler(), cornerRadius));
    }


    public void addGoal(final int goal) {
        // A goal of 0 clears every limit line. Any other value adds one more line, and earlier
        // lines stay until a call with 0.
        if (goal == 0) {
            getAxisRight().removeAllLimitLines();
        } else {
            final LimitLine ll = ChartHelper.getLimitLine(getContext(), goal);
            getAxisRight().addLimitLine(ll);
        }

        // Keeps the goal line inside the chart. For example, goal 10 with yMax 6 sets the top to
        // 11, and goal 0 sets it to the larger of 1 and yMax.
        getAxisRight().setAxisMaximum(Math.max(goal + 1, yMax));
    }

}
