package unnamed

/** The workouts-per-week widget card: workouts per week (key "weekOfYear,weekYear") and the weekly goal (0: none). */
data class EnergyItem(
    @JvmField val widgetId: String,
    @JvmField val weeklyCounts: HashMap<String, Int>,
    @JvmField val weeklyGoal: Int,
    @JvmField val firstWeekDay: Int,
) : AbstractUserBadge(widgetId)
