/*
 * Creates a line data set on the right axis, drawn in a single theme colour, with circle holes
 * filled in the chart background colour. Both colours are read from the StrongChart style before
 * any styling call. The array is recycled in a finally block so it is released even if a lookup
 * throws.
 */
package io.sydarix.strong.data.charts.dataset;

import android.content.Context;
import android.content.res.TypedArray;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import io.sydarix.strong.R;

import java.util.List;

public class PlaceholderLineDataSet extends LineDataSet
{
    public PlaceholderLineDataSet(Context context, List<Entry> values, String label)
    {
        super(values, label);

        int placeholderColor, backgroundColor;
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);

        try
        {
            // Indices into the StrongChart styleable
            placeholderColor = typedArray.getColor(5, 0);
            backgroundColor = typedArray.getColor(1, 0);
        }
        finally
        {
            typedArray.recycle();
        }

        setAxisDependency(YAxis.AxisDependency.RIGHT);
        setColor(placeholderColor);
        setHighLightColor(placeholderColor);
        setHighlightLineWidth(1f);
        // The highlight colour and width are still set, but highlighting is switched off, so this
        // set draws no highlight.
        setHighlightEnabled(false);
        setCircleColor(placeholderColor);
        setCircleRadius(3f);
        setDrawCircleHole(true);
        setCircleHoleColor(backgroundColor);
        setLineWidth(1f);
        setDrawHorizontalHighlightIndicator(false);
        setDrawValues(false);
    }
}
