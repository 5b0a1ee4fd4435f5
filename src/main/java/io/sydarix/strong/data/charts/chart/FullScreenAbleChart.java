package io.sydarix.strong.data.charts.chart;

import io.sydarix.strong.common.enums.ChartType;

/**
 * Interface that defines a chart view which can be shown in full screen.
 */

public interface FullScreenAbleChart {

    /**
     * Returns the chart type of the object.
     *
     * @return The chart type.
     */
    ChartType getChartType();

}
