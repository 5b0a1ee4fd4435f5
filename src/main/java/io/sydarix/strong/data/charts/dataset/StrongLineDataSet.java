/*
 * Creates a line data set on the right axis styled from a ChartInstruction rather than the theme.
 * The instruction's color drives the line and circles, higlightColor drives the highlight, and
 * backgroundColor fills the circle holes.
 */
package io.sydarix.strong.data.charts.dataset;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import io.sydarix.strong.data.charts.instruction.ChartInstruction;

import java.util.List;

public class StrongLineDataSet extends LineDataSet
{
    /**
     * chartInstruction must be non-null and have its colour fields set, as the instruction
     * factories do.
     */
    public StrongLineDataSet(List<Entry> values, String labels, ChartInstruction chartInstruction)
    {
        super(values, labels);

        setAxisDependency(YAxis.AxisDependency.RIGHT);
        setColor(chartInstruction.color);
        setHighLightColor(chartInstruction.higlightColor);
        setHighlightLineWidth(1f);
        setCircleColor(chartInstruction.color);
        setCircleRadius(3f);
        setDrawCircleHole(true);
        setCircleHoleColor(chartInstruction.backgroundColor);
        setLineWidth(1f);
        setDrawHorizontalHighlightIndicator(false);
        setDrawValues(false);
    }
}
