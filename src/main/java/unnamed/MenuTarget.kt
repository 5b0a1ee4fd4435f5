package unnamed

/** An exercise chart widget card; locked when the user has no pro plan. */
data class MenuTarget(
    @JvmField val widgetId: String,
    @JvmField val exercise: Exercise,
    @JvmField val infoEntry: ExerciseInfoEntry,
    @JvmField val range: DateRange,
    @JvmField val settings: UserPreferences?,
    @JvmField val records: List<*>,
    @JvmField val showTrendLine: Boolean,
    @JvmField val locked: Boolean,
) : AbstractUserBadge(widgetId)
