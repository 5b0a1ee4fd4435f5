/*
 * Styles a line data set from a ChartInstruction. The line and circle colors come from its color
 * field and the highlight color from its higlightColor field. Width, circle holes, the horizontal
 * highlight line and value labels are fixed, and the series is plotted against the right axis.
 */
package io.sydarix.strong.data.charts;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Custom implementation of the {@link LineDataSet} settings
 */
public class StrongLineDataSet extends LineDataSet {

    /**
     * Constructor
     */
    public StrongLineDataSet(List<Entry> yValues, String label, ChartInstruction chartInstruction) {
        super(yValues, label);
        // Uses the right axis, which is the axis StrongLineChart gives a range, a grid and labels.
        this.setAxisDependency(YAxis.AxisDependency.RIGHT);
        this.setColor(chartInstruction.color);
        // Unlike the placeholder set, highlighting stays on, so tapping or dragging over the line
        // shows a 1 px vertical indicator in this color.
        this.setHighLightColor(chartInstruction.higlightColor);
        this.setHighlightLineWidth(1);
        this.setCircleColor(chartInstruction.color);
        this.setDrawCircleHole(false);
        this.setLineWidth(1);
        this.setDrawHorizontalHighlightIndicator(false);
        this.setDrawValues(false);
    }
}
