/*
 * Base for chart builders: subclasses produce the chart library data for volume, best set and 1RM
 * progression charts, while getAllCharts collects raw coordinates for each requested chart type.
 */
package io.sydarix.strong.data.charts;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ChartTypeHelper {

    public abstract BarLineScatterCandleBubbleData getTotalVolumeChartData(ChartInstruction instruction);

    public abstract BarLineScatterCandleBubbleData getBestSetChartData(ChartInstruction instruction);

    public abstract BarLineScatterCandleBubbleData getPrProgression1RMChartData(ChartInstruction instruction);

    public Map<ChartType, List<ChartCoordinate>> getAllCharts(ChartInstruction instruction) {
        Map<ChartType, List<ChartCoordinate>> charts = new HashMap<>();

        for (ChartType chartType : instruction.chartTypes) {
            // Each ChartType computes its own coordinates from the instruction; a type listed
            // twice overwrites its earlier entry.
            charts.put(chartType, chartType.getChartCoordinates(instruction));
        }

        return charts;
    }
}
