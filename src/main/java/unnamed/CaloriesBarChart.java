/*
 * Configures an MPAndroidChart bar chart for calories with zooming, highlighting, legend and
 * description switched off, and a right axis scaled around a target value. Colors come from the
 * chart's styled attributes. setTargetCalories draws the target as a limit line and rescales the
 * axis top. setFirstWeekDay stores a calendar built from the given day.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.StrongYAxisRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class CaloriesBarChart extends BarChart {
    public Calendar firstWeekDay;
    public float targetCalories;
    public final SimpleDateFormat weekdayFormatter;

    public CaloriesBarChart(Context context) {
        super(context);
        this.weekdayFormatter = new SimpleDateFormat("EEE", Locale.getDefault());
        // Attribute indices 3 and 4 give the line color (axis lines, grid, zero line) and the
        // label text color, each 0 when unset. The array is recycled in finally even if reading
        // throws.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, ChartStyles.chartAttrs, R.attr.barChartStyle, R.style.Ice_BarChart);
        int color;
        int color2;
        try {
            color = obtainStyledAttributes.getColor(3, 0);
            color2 = obtainStyledAttributes.getColor(4, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
        setPinchZoom(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(false);
        getLegend().setEnabled(false);
        getDescription().setEnabled(false);
        getAxisLeft().setDrawGridLines(false);
        getAxisLeft().setDrawAxisLine(true);
        getAxisLeft().setAxisLineColor(color);
        getAxisLeft().getClass();
        getAxisLeft().setValueFormatter(new LabelFormatter((byte) 5));
        getAxisRight().getClass();
        getAxisRight().setDrawZeroLine(true);
        getAxisRight().setZeroLineColor(color);
        getAxisRight().setDrawAxisLine(true);
        getAxisRight().setDrawGridLines(true);
        getAxisRight().getClass();
        getAxisRight().setLabelCount(2, true);
        getAxisRight().setAxisMinimum(0.0f);
        // targetCalories is still 0 here, so the axis spans 0 to 1000 until setTargetCalories
        // runs.
        getAxisRight().setAxisMaximum(this.targetCalories + 1000.0f);
        getAxisRight().setValueFormatter(new LabelFormatter((byte) 10));
        getAxisRight().setDrawLimitLinesBehindData(true);
        getAxisRight().setXOffset(8.0f);
        getAxisRight().setGridColor(color);
        getAxisRight().setAxisLineColor(color);
        getAxisRight().setTextColor(color2);
        getXAxis().setAvoidFirstLastClipping(true);
        getXAxis().setDrawAxisLine(false);
        getXAxis().setDrawGridLines(false);
        getXAxis().getClass();
        getXAxis().getClass();
        // With bounds 0.5 to 8.5 and granularity 1, labels fall on the whole values 1 through 8,
        // with half a step of room at each end.
        getXAxis().setAxisMinimum(0.5f);
        getXAxis().setAxisMaximum(8.5f);
        getXAxis().setGranularity(1.0f);
        getXAxis().setGranularityEnabled(true);
        getXAxis().setGridColor(color);
        getXAxis().setTextColor(color2);
        setFitBars(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setValueFormatter(new TypedHolder(this, (byte) 13));
        setRendererRightYAxis(new StrongYAxisRenderer(getViewPortHandler(), getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));
        setExtraOffsets(18.0f, 0.0f, 3.0f, 16.0f);
    }

    public float getTargetCalories() {
        return this.targetCalories;
    }

    public void setFirstWeekDay(int i) {
        this.firstWeekDay = CalendarUtils.createCalendar(i);
    }

    public void setTargetCalories(float f) {
        this.targetCalories = f;
        LimitLine limitLine = AnimationRunner.targetLine(getContext(), f);
        // Existing limit lines are removed first, so repeated calls leave only the newest target
        // line.
        getAxisRight().removeAllLimitLines();
        getAxisRight().addLimitLine(limitLine);
        if (getAxisRight().getLimitLines().size() > 6) {
            io.sentry.android.core.p0.c("MPAndroidChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
        }
        // The top is the larger of the target and the tallest bar, plus 700; e.g. a target of 2000
        // with a 2500 bar gives 3200, and with no data it gives 2700.
        getAxisRight().setAxisMaximum(Math.max(f, getData() != null ? getYMax() : 0.0f) + 700.0f);
        invalidate();
    }
}
