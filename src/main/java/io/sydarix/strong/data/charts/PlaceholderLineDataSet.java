/*
 * Styles a line data set for placeholder charts. It draws a thin light blue line plotted against
 * the right axis, with no value labels, circle holes or highlighting. All of the setup happens in
 * the constructor, so the set is ready once it is built.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import io.sydarix.strong.R;

import java.util.List;

/**
 * Custom implementation of the {@link LineDataSet} settings
 */
public class PlaceholderLineDataSet extends LineDataSet {

    /**
     * Constructor
     */
    public PlaceholderLineDataSet(Context context, List<Entry> yValues, String label) {
        super(yValues, label);
        int color = ContextCompat.getColor(context, R.color.lightBlue20);
        // Ties the series to the right axis, which is the one PlaceholderLineChart gives a range,
        // a grid and labels.
        this.setAxisDependency(YAxis.AxisDependency.RIGHT);
        this.setColor(color);
        this.setHighLightColor(color);
        this.setHighlightLineWidth(1);
        // Highlighting is turned off, so the highlight color and width above only matter if a
        // caller turns it back on.
        this.setHighlightEnabled(false);
        this.setCircleColor(color);
        this.setDrawCircleHole(false);
        this.setLineWidth(1);
        this.setDrawHorizontalHighlightIndicator(false);
        this.setDrawValues(false);
    }
}
