package unnamed

/**
 * The calories-this-week widget card: calories per day (key: the day's start in millis), null
 * when none could be read; accessible is false without Health Connect access.
 */
data class CaloriesItem(
    @JvmField val widgetId: String,
    @JvmField val targetCalories: Float,
    @JvmField val firstWeekDay: Int,
    @JvmField val dailyCalories: Map<Long, Float>?,
    @JvmField val accessible: Boolean,
) : AbstractUserBadge(widgetId)
