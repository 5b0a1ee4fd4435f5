/*
 * Builds a bar data set whose bar colours are chosen once, when it is constructed, from theme
 * colours and a calorie goal. The constructor reads the StrongChart style and stores the goal. It
 * then runs each entry through getColor to build the list passed to setColors. Values are hidden,
 * and the caller picks the axis.
 */
package io.sydarix.strong.data.charts.dataset;

import android.content.Context;
import android.content.res.TypedArray;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import io.sydarix.strong.R;

import java.util.LinkedList;
import java.util.List;

public class CaloriesThisWeekDataSet extends BarDataSet
{
    private float targetCalories;
    private int avgColor;
    private int reachColor;
    private int goalUnreachedColor;


    public CaloriesThisWeekDataSet(Context context,List<BarEntry> values, String label, float goalCalories, YAxis.AxisDependency axisDependency)
    {
        super(values, label);

        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);

        try
        {
            // Indices into the StrongChart styleable
            reachColor = typedArray.getColor(6, 0);
            goalUnreachedColor = typedArray.getColor(0, 0);
            // avgColor reuses the unreached colour, so the entry at x equal to 8 is drawn the same
            // as an entry below the goal.
            avgColor = goalUnreachedColor;
        }
        finally
        {
            typedArray.recycle();
        }

        targetCalories = goalCalories;

        // This must run after targetCalories is assigned, because getColor compares each entry's y
        // against it.
        setColors(getColors(values));
        setDrawValues(false);
        setAxisDependency(axisDependency);
    }


    private Integer getColor(BarEntry entry)
    {
        if (entry.getX() == 8)
        {
            return avgColor;
        }
        else
        {
            // The comparison is inclusive: with a goal of 2000, a y of 2000 gets reachColor and
            // 1999.5 gets goalUnreachedColor.
            if (entry.getY() >= targetCalories)
            {
                return reachColor;
            }
            else
            {
                return goalUnreachedColor;
            }
        }
    }


    private List<Integer> getColors(List<BarEntry> entries)
    {
        List<Integer> colors = new LinkedList<>();

        for (BarEntry entry : entries)
        {
            colors.add(getColor(entry));
        }

        return colors;
    }
}
