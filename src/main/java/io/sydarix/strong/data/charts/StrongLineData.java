/*
 * Line data that carries a ChartType. This lets the fullscreen code, through FullScreenAbleChart,
 * tell which chart it is showing. It wraps exactly one StrongLineDataSet, which is passed to the
 * constructor.
 */
package io.sydarix.strong.data.charts;

import com.github.mikephil.charting.data.LineData;

import io.sydarix.strong.common.enums.ChartType;

/**
 * Custom implementation of {@link LineData}
 */
public class StrongLineData extends LineData implements FullScreenAbleChart{
    /**
     * Set once in the constructor and returned unchanged by getChartType.
     */
    final private ChartType chartType;

    public StrongLineData(ChartType chartType, StrongLineDataSet lineDataSet) {
        super(lineDataSet);
        this.chartType = chartType;
    }

    @Override
    public ChartType getChartType() {
        return this.chartType;
    }
}
