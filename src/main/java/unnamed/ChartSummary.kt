package unnamed

import java.util.Date

/**
 * The chart card at the top of a measurement list: the points to plot from startDate over numDays,
 * the card's title and the value axis' unit.
 */
data class ChartSummary(
    @JvmField val xySeries: List<*>,
    @JvmField val chartTitle: String,
    @JvmField val yAxisLabel: String,
    @JvmField val startDate: Date,
    @JvmField val numDays: Int,
    @JvmField val canSwitchUnits: Boolean,
    @JvmField val supportsHistory: Boolean
) : NamedItem(chartTitle)
