package io.sydarix.strong.data.charts.data;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.chart.PlaceholderLineChart;
import io.sydarix.strong.data.charts.chart.StrongStackedBarChart;
import io.sydarix.strong.data.charts.dataset.CaloriesThisWeekDataSet;
import io.sydarix.strong.data.charts.dataset.PlaceholderLineDataSet;
import io.sydarix.strong.data.charts.dataset.StrongBarDataSet;
import io.sydarix.strong.data.charts.dataset.StrongLineDataSet;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.charts.view.ChartCardView;
import io.sydarix.strong.util.ThemeUtil;
import io.sydarix.strong.util.UIUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class PlaceholderData {

    public static ChartCardView createPlaceholderChartCardView(Context context, Date date, int workoutCount, LineData chartData, boolean hasActions, boolean hasDetails) {
        List<Entry> entries = new ArrayList<>();
        Random rand = new Random();
        for (int i = 0; i < workoutCount; i++) {
            // nextInt(20) returns 0–19, so every y value lies between 80 and 99 inclusive. A new
            // Random is made on each call, so values differ from one call to the next.
            entries.add(new Entry(i, 80 + rand.nextInt(20)));
        }

        // The label comes from the first data set of chartData, so chartData must hold at least
        // one data set.
        PlaceholderLineDataSet dataSet = new PlaceholderLineDataSet(context, entries, chartData.getDataSetLabels()[0]);
        LineData placeHolderData = new LineData(dataSet);

        LineChart chart = new PlaceholderLineChart(context, false, date, workoutCount);
        chart.setData(placeHolderData);
        // Sets a minimum height of 175 dp, converted to pixels, so the card is tall enough even
        // with placeholder data.
        int minHeight = (int) UIUtil.dpToPixels(context, 175);
        chart.setMinimumHeight(minHeight);
        // Invalidating after setData makes the chart redraw with the placeholder entries.
        chart.invalidate();
        // The card uses the same first-data-set label as its title.
        return new ChartCardView(context, ChartCardView.Type.EXERCISES, chartData.getDataSetLabels()[0], chart, hasActions, hasDetails);
    }

    public static BarLineScatterCandleBubbleData createPlaceholderChartData(final ChartInstruction instruction, final int workoutCount, final String label) {
        List<Entry> entries = new ArrayList<>();
        Random rand = new Random();
        for (int i = 0; i < workoutCount; i++) {
            entries.add(new Entry(i, 80 + rand.nextInt(20)));
        }
        // Unlike the method above, this builds a StrongLineDataSet tied to the instruction and no
        // chart or view.
        StrongLineDataSet dataSet = new StrongLineDataSet(entries, label, instruction);
        return new LineData(dataSet);
    }

    public static BarData getWorkoutsPerWeekPlaceholderBarData(final Context context) {
        List<IBarDataSet> dataSets = new ArrayList<>();

        // Each x value sits at a half unit, midway between whole numbers. Each array of 1s is one
        // stack, so the bar heights are 4, 2, 2, 3, 4, 3, 1 and 4.
        BarEntry e1 = new BarEntry(0.5f, new float[]{1, 1, 1, 1});
        BarEntry e2 = new BarEntry(1.5f, new float[]{1, 1});
        BarEntry e3 = new BarEntry(2.5f, new float[]{1, 1});
        BarEntry e4 = new BarEntry(3.5f, new float[]{1, 1, 1});
        BarEntry e5 = new BarEntry(4.5f, new float[]{1, 1, 1, 1});
        BarEntry e6 = new BarEntry(5.5f, new float[]{1, 1, 1});
        BarEntry e7 = new BarEntry(6.5f, new float[]{1});
        BarEntry e8 = new BarEntry(7.5f, new float[]{1, 1, 1, 1});

        List<BarEntry> list1 = new ArrayList<>();
        list1.add(e1);
        // Each bar gets its own data set, all with the same workouts-per-week label, giving eight
        // data sets in one BarData.
        StrongBarDataSet d1 = new StrongBarDataSet(context, list1, context.getString(R.string.profile__workouts_per_week));

        List<BarEntry> list2 = new ArrayList<>();
        list2.add(e2);
        StrongBarDataSet d2 = new StrongBarDataSet(context, list2, context.getString(R.string.profile__workouts_per_week));

        List<BarEntry> list3 = new ArrayList<>();
        list3.add(e3);
        StrongBarDataSet d3 = new StrongBarDataSet(context, list3, context.getString(R.string.profile__workouts_per_week));

        List<BarEntry> list4 = new ArrayList<>();
        list4.add(e4);
        StrongBarDataSet d4 = new StrongBarDataSet(context, list4, context.getString(R.string.profile__workouts_per_week));

        List<BarEntry> list5 = new ArrayList<>();
        list5.add(e5);
        StrongBarDataSet d5 = new StrongBarDataSet(context, list5, context.getString(R.string.profile__workouts_per_week));

        List<BarEntry> list6 = new ArrayList<>();
        list6.add(e6);
        StrongBarDataSet d6 = new StrongBarDataSet(context, list6, context.getString(R.string.profile__workouts_per_week));

        List<BarEntry> list7 = new ArrayList<>();
        list7.add(e7);
        StrongBarDataSet d7 = new StrongBarDataSet(context, list7, context.getString(R.string.profile__workouts_per_week));

        List<BarEntry> list8 = new ArrayList<>();
        list8.add(e8);
        StrongBarDataSet d8 = new StrongBarDataSet(context, list8, context.getString(R.string.profile__workouts_per_week));

        dataSets.add(d1);
        dataSets.add(d2);
        dataSets.add(d3);
        dataSets.add(d4);
        dataSets.add(d5);
        dataSets.add(d6);
        dataSets.add(d7);
        dataSets.add(d8);

        return new BarData(dataSets);
    }

    public static BarData getCaloriesThisWeekPlaceholderBarData(final Context context, final float maxWidth) {
        List<BarEntry> entries = new ArrayList<>();
        // Eight entries at x = 1 to 8, all with height 0, so no bar shows any value.
        entries.add(new BarEntry(1, 0));
        entries.add(new BarEntry(2, 0));
        entries.add(new BarEntry(3, 0));
        entries.add(new BarEntry(4, 0));
        entries.add(new BarEntry(5, 0));
        entries.add(new BarEntry(6, 0));
        entries.add(new BarEntry(7, 0));
        entries.add(new BarEntry(8, 0));

        CaloriesThisWeekDataSet barDataSet = new CaloriesThisWeekDataSet(context, entries, context.getString(R.string.profile__calories_this_week), maxWidth, YAxis.AxisDependency.RIGHT);
        // The resolved theme attribute's data field is used directly as the colour int for the
        // bars.
        int colorSecondary = ThemeUtil.resolveAttribute(context, R.attr.colorSecondary).data;
        barDataSet.setColor(colorSecondary);

        BarData barData = new BarData(barDataSet);
        // Uses the same bar width constant as StrongStackedBarChart.
        barData.setBarWidth(StrongStackedBarChart.BAR_WIDTH);
        return barData;
    }

}
