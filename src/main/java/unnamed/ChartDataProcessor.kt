package unnamed

import java.util.Date

/** Turns logged measurements into chart points: x is whole days after the start, y the value. */
class ChartDataProcessor {
    /** Samples dated before start are left out; the result keeps the samples' order. */
    fun buildSeries(start: Date, samples: List<*>): List<ChartEntry> =
        samples.map { it as MetricSample }
            .filter { !it.date.before(start) }
            .map { ChartEntry(DateHelper.daysBetween(start, it.date).toFloat(), it.value.toFloat(), it) }
}
