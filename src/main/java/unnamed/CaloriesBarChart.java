package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class CaloriesBarChart extends BarChartBase {
    public Calendar firstWeekDay;
    public float targetCalories;
    public final SimpleDateFormat weekdayFormatter;

    public CaloriesBarChart(Context context) {
        super(context);
        this.weekdayFormatter = new SimpleDateFormat("EEE", Locale.getDefault());
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, ChartStyleables.BAR_CHART, R.attr.barChartStyle, R.style.Ice_BarChart);
        int color;
        int color2;
        // The colors are read before recycling. The finally block returns the TypedArray even if
        // getColor throws. Index 3 feeds axis and grid lines, index 4 feeds label text, and both
        // default to 0.
        try {
            color = obtainStyledAttributes.getColor(3, 0);
            color2 = obtainStyledAttributes.getColor(4, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
        setPinchZoomEnabled(false);
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setHighlightPerDragEnabled(false);
        setHighlightPerTapEnabled(false);
        getLegend().enabled = false;
        getDescription().enabled = false;
        getAxisLeft().drawGridLines = false;
        getAxisLeft().drawAxisLine = true;
        getAxisLeft().axisLineColor = color;
        getAxisLeft().getClass();
        getAxisLeft().valueFormatter = new LabelFormatter((byte) 5);
        getAxisRight().getClass();
        getAxisRight().drawZeroLine = true;
        getAxisRight().zeroLineColor = color;
        getAxisRight().drawAxisLine = true;
        getAxisRight().drawGridLines = true;
        getAxisRight().getClass();
        getAxisRight().setLabelCount(2);
        getAxisRight().forceLabels = true;
        getAxisRight().setAxisMinimum(0.0f);
        // targetCalories is still 0 here, so the initial maximum is 1000 until setTargetCalories
        // runs.
        getAxisRight().setAxisMaximum(this.targetCalories + 1000.0f);
        getAxisRight().valueFormatter = new Base64Decoder((byte) 10);
        getAxisRight().drawLimitLinesBehindData = true;
        getAxisRight().xOffset = 8.0f;
        getAxisRight().gridColor = color;
        getAxisRight().axisLineColor = color;
        getAxisRight().textColor = color2;
        getXAxis().avoidFirstLastClipping = true;
        getXAxis().drawAxisLine = false;
        getXAxis().drawGridLines = false;
        getXAxis().getClass();
        getXAxis().getClass();
        // With granularity 1, the range 0.5 to 8.5 gives eight integer slots, 1 to 8, each with a
        // half-unit margin.
        getXAxis().setAxisMinimum(0.5f);
        getXAxis().setAxisMaximum(8.5f);
        getXAxis().granularity = 1.0f;
        getXAxis().granularityEnabled = true;
        getXAxis().gridColor = color;
        getXAxis().textColor = color2;
        setFitBarsEnabled(false);
        getXAxis().position = AxisPosition.BOTTOM;
        getXAxis().valueFormatter = new TypedHolder(this, (byte) 13);
        // The right-axis renderer is swapped after the axis is configured and reads the
        // transformer for the right side.
        setRendererRightYAxis(new ChartLabelRenderer2(getViewPortHandler(), getAxisRight(), getTransformer(Side.RIGHT)));
        // These are extra offsets beyond the chart's own layout, used to leave room for labels.
        this.extraLeftOffset = 18.0f;
        this.extraTopOffset = 0.0f;
        this.extraRightOffset = 3.0f;
        this.extraBottomOffset = 16.0f;
    }

    public float getTargetCalories() {
        return this.targetCalories;
    }

    public void setFirstWeekDay(int i) {
        this.firstWeekDay = AppUtils3.calendarWithFirstDay(i);
    }

    public void setTargetCalories(float f) {
        this.targetCalories = f;
        ColorDataSet limitLine = AnimationRunner.targetLine(getContext(), f);
        // Clearing first keeps a single target line however often the target changes.
        getAxisRight().limitLines.clear();
        ArrayList arrayList = getAxisRight().limitLines;
        arrayList.add(limitLine);
        if (arrayList.size() > 6) {
            io.sentry.android.core.p0.c("MPAndroidChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
        }
        // Adds 700 of headroom above the larger of target and data maximum. A target of 2000 with
        // data peaking at 2500 gives 3200, and no data gives target plus 700.
        getAxisRight().setAxisMaximum(Math.max(f, getData() != null ? getYMax() : 0.0f) + 700.0f);
        // Redraws so the new limit line and axis range take effect.
        invalidate();
    }
}
