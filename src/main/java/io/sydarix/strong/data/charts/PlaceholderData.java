package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.sydarix.strong.R;
import io.sydarix.strong.util.UIUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class PlaceholderData {
    /**
     * Returns one line data set of size points at x = 0..size-1, each with a random y from 80 to
     * 99, because nextInt(20) yields 0..19. Styling comes from chartInstruction. A size of 0 gives
     * a data set with no entries.
     */
    public static BarLineScatterCandleBubbleData createPlaceholderChartData(ChartInstruction chartInstruction,
                                                                           int size, String label) {
        List<Entry> yValues = new ArrayList<>();
        Random r = new Random();
        for (int i = 0; i < size; i++) {
            yValues.add(new Entry(i, 80 + r.nextInt(20)));
        }
        StrongLineDataSet lineDataSet = new StrongLineDataSet(yValues, label, chartInstruction);
        return new LineData(lineDataSet);
    }

    /**
     * Only the first data set label of lineData is used, as both the placeholder series label and
     * the card title. Its values are ignored and replaced by random ones in the 80 to 99 range.
     * lineData must hold at least one data set, because index 0 of its labels is read.
     */
    public static ChartCardView createPlaceholderChartCardView(Context context, Date startDate, int size, LineData lineData,
                                                              boolean hasMenu, boolean edited) {
        List<Entry> yValues = new ArrayList<>();
        Random r = new Random();
        for (int i = 0; i < size; i++) {
            yValues.add(new Entry(i, 80 + r.nextInt(20)));
        }
        PlaceholderLineDataSet lineDataSet = new PlaceholderLineDataSet(context, yValues, lineData.getDataSetLabels()[0]);
        LineData placeholderLineData = new LineData(lineDataSet);
        // The placeholder chart gets startDate and size so that its x axis spans size days and
        // labels them as dates. The false argument turns off the chart's fullscreen or title
        // behaviour.
        LineChart lineChart = new PlaceholderLineChart(context, false, startDate, size);
        lineChart.setData(placeholderLineData);
        // 175 dp is converted to pixels so the chart keeps the same physical minimum height at any
        // screen density.
        lineChart.setMinimumHeight((int) UIUtil.dpToPixels(context, 175));
        // Redraws the chart after setData so the new placeholder series is shown.
        lineChart.invalidate();
        // The card is always typed as an exercises card, whatever the chart that supplied the
        // label.
        return new ChartCardView(context, ChartCardView.Type.EXERCISES, lineData.getDataSetLabels()[0],
                lineChart, hasMenu, edited);
    }

    /**
     * Returns eight stacked bars whose segments each have the value 1, so the stack heights are 4,
     * 2, 2, 3, 4, 3, 1 and 4. Every bar sits in its own data set.
     */
    public static BarData getWorkoutsPerWeekPlaceholderBarData(Context context) {
        List<IBarDataSet> sets = new ArrayList<>();
        // The x values 0.5 to 7.5 put each bar in the middle of a unit slot. This matches the 0 to
        // 8 x axis of StrongStackedBarChart and its half-unit centering offset.
        BarEntry set0 = new BarEntry(.5f, new float[] {1, 1, 1, 1});
        BarEntry set1 = new BarEntry(1.5f, new float[] {1, 1});
        BarEntry set2 = new BarEntry(2.5f, new float[] {1, 1});
        BarEntry set3 = new BarEntry(3.5f, new float[] {1, 1, 1});
        BarEntry set4 = new BarEntry(4.5f, new float[] {1, 1, 1, 1});
        BarEntry set5 = new BarEntry(5.5f, new float[] {1, 1, 1});
        BarEntry set6 = new BarEntry(6.5f, new float[] {1});
        BarEntry set7 = new BarEntry(7.5f, new float[] {1, 1, 1, 1});


        List<BarEntry> strongBarDataSet0;
        BarDataSet strongBarDataSetItem0;
        strongBarDataSet0 = new ArrayList<>();
        strongBarDataSet0.add(set0);
        // Every set shares the same localized label. A card that reads the first data set label
        // therefore gets the same text whichever set it picks.
        strongBarDataSetItem0 = new StrongBarDataSet(context, strongBarDataSet0, context.getString(R.string.workouts_per_week));
        // This runs after the constructor, so lightBlue20 replaces the lightBlue that
        // StrongBarDataSet sets. The placeholder bars are drawn in the lighter shade.
        strongBarDataSetItem0.setColor(ContextCompat.getColor(context, R.color.lightBlue20));

        List<BarEntry> strongBarDataSet1;
        BarDataSet strongBarDataSetItem1;
        strongBarDataSet1 = new ArrayList<>();
        strongBarDataSet1.add(set1);
        strongBarDataSetItem1 = new StrongBarDataSet(context, strongBarDataSet1, context.getString(R.string.workouts_per_week));
        strongBarDataSetItem1.setColor(ContextCompat.getColor(context, R.color.lightBlue20));

        List<BarEntry> strongBarDataSet2;
        BarDataSet strongBarDataSetItem2;
        strongBarDataSet2 = new ArrayList<>();
        strongBarDataSet2.add(set2);
        strongBarDataSetItem2 = new StrongBarDataSet(context, strongBarDataSet2, context.getString(R.string.workouts_per_week));
        strongBarDataSetItem2.setColor(ContextCompat.getColor(context, R.color.lightBlue20));

        List<BarEntry> strongBarDataSet3;
        BarDataSet strongBarDataSetItem3;
        strongBarDataSet3 = new ArrayList<>();
        strongBarDataSet3.add(set3);
        strongBarDataSetItem3 = new StrongBarDataSet(context, strongBarDataSet3, context.getString(R.string.workouts_per_week));
        strongBarDataSetItem3.setColor(ContextCompat.getColor(context, R.color.lightBlue20));

        List<BarEntry> strongBarDataSet4;
        BarDataSet strongBarDataSetItem4;
        strongBarDataSet4 = new ArrayList<>();
        strongBarDataSet4.add(set4);
        strongBarDataSetItem4 = new StrongBarDataSet(context, strongBarDataSet4, context.getString(R.string.workouts_per_week));
        strongBarDataSetItem4.setColor(ContextCompat.getColor(context, R.color.lightBlue20));

        List<BarEntry> strongBarDataSet5;
        BarDataSet strongBarDataSetItem5;
        strongBarDataSet5 = new ArrayList<>();
        strongBarDataSet5.add(set5);
        strongBarDataSetItem5 = new StrongBarDataSet(context, strongBarDataSet5, context.getString(R.string.workouts_per_week));
        strongBarDataSetItem5.setColor(ContextCompat.getColor(context, R.color.lightBlue20));

        List<BarEntry> strongBarDataSet6;
        BarDataSet strongBarDataSetItem6;
        strongBarDataSet6 = new ArrayList<>();
        strongBarDataSet6.add(set6);
        strongBarDataSetItem6 = new StrongBarDataSet(context, strongBarDataSet6, context.getString(R.string.workouts_per_week));
        strongBarDataSetItem6.setColor(ContextCompat.getColor(context, R.color.lightBlue20));

        List<BarEntry> strongBarDataSet7;
        BarDataSet strongBarDataSetItem7;
        strongBarDataSet7 = new ArrayList<>();
        strongBarDataSet7.add(set7);
        strongBarDataSetItem7 = new StrongBarDataSet(context, strongBarDataSet7, context.getString(R.string.workouts_per_week));
        strongBarDataSetItem7.setColor(ContextCompat.getColor(context, R.color.lightBlue20));

        // The sets are added in x order, 0 through 7, so the data set index matches the bar's
        // slot.
        sets.add(strongBarDataSetItem0);
        sets.add(strongBarDataSetItem1);
        sets.add(strongBarDataSetItem2);
        sets.add(strongBarDataSetItem3);
        sets.add(strongBarDataSetItem4);
        sets.add(strongBarDataSetItem5);
        sets.add(strongBarDataSetItem6);
        sets.add(strongBarDataSetItem7);

        return new BarData(sets);
    }
}
