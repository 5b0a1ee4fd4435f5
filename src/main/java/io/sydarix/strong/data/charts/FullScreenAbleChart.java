package io.sydarix.strong.data.charts;

import io.sydarix.strong.common.enums.ChartType;

/**
 * Marks chart data that can open fullscreen. ChartCardView passes its chart type to the listener.
 */
public interface FullScreenAbleChart {
    ChartType getChartType();
}
