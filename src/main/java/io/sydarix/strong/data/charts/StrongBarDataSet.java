/*
 * Applies the shared look for bar data sets in the constructor: no value labels, a right axis
 * dependency, a lightBlue fill and a thin white border. Callers can change the fill afterwards, as
 * the placeholder workouts-per-week data does.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import io.sydarix.strong.R;

import java.util.List;

/**
 * Custom implementation of the {@link BarDataSet} settings
 */
public class StrongBarDataSet extends BarDataSet {

    public StrongBarDataSet(Context context, List<BarEntry> yValues, String label) {
        super(yValues, label);
        this.setDrawValues(false);
        this.setAxisDependency(YAxis.AxisDependency.RIGHT);
        this.setColor(ContextCompat.getColor(context, R.color.lightBlue));
        // A 1 px white border separates adjacent segments of a stacked bar, each of which is drawn
        // in the same color.
        this.setBarBorderWidth(1);
        this.setBarBorderColor(Color.WHITE);
    }
}
