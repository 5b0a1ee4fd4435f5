package unnamed

/** A body-measurement chart widget card; locked when the user has no pro plan. */
data class TrendItem(
    @JvmField val widgetId: String,
    @JvmField val measurementType: MeasurementType,
    @JvmField val entries: List<ChartEntry>,
    @JvmField val range: DateRange,
    @JvmField val unit: UserPreferences?,
    @JvmField val locked: Boolean,
) : AbstractUserBadge(widgetId)
