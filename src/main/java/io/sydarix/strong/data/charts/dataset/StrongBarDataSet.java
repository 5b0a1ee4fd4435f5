/*
 * Creates a bar data set on the right axis that takes its fill and border colours from the
 * StrongChart theme style, with value labels hidden.
 */
package io.sydarix.strong.data.charts.dataset;

import android.content.Context;
import android.content.res.TypedArray;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import io.sydarix.strong.R;

import java.util.List;

public class StrongBarDataSet extends BarDataSet
{
    public StrongBarDataSet(Context context, List<BarEntry> values, String label)
    {
        super(values, label);

        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
        int dataSetColor, backgroundColor;

        try
        {
            // Indices into the StrongChart styleable
            dataSetColor = typedArray.getColor(6, 0);
            backgroundColor = typedArray.getColor(1, 0);
        }
        finally
        {
            typedArray.recycle();
        }

        setDrawValues(false);
        setAxisDependency(YAxis.AxisDependency.RIGHT);
        setColor(dataSetColor);
        // A 1f border drawn in the background colour separates adjacent bars that share the same
        // fill colour.
        setBarBorderWidth(1f);
        setBarBorderColor(backgroundColor);
    }
}
