/*
 * Line chart data with a single StrongLineDataSet that also reports, through FullScreenAbleChart,
 * the ChartType it was created for.
 */
package io.sydarix.strong.data.charts.data;

import com.github.mikephil.charting.data.LineData;

import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.chart.FullScreenAbleChart;
import io.sydarix.strong.data.charts.dataset.StrongLineDataSet;

public class StrongLineData extends LineData implements FullScreenAbleChart {

    /**
     * Set once in the constructor and returned unchanged by getChartType.
     */
    private final ChartType chartType;

    public StrongLineData(final ChartType chartType, final StrongLineDataSet strongLineDataSet) {
        super(strongLineDataSet);
        this.chartType = chartType;
    }

    @Override
    public ChartType getChartType() {
        return chartType;
    }

}
