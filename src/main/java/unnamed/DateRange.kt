package unnamed

import java.util.Date

/** A chart's time span: days days from start. */
data class DateRange(@JvmField val start: Date, @JvmField val days: Int)
