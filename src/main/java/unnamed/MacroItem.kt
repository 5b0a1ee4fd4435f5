package unnamed

/** The daily-macros widget card: today's grams against the goal; accessible is false without Health Connect access. */
data class MacroItem(
    @JvmField val widgetId: String,
    @JvmField val totals: MacroTargets,
    @JvmField val targetGrams: MacroTargets,
    @JvmField val accessible: Boolean,
) : AbstractUserBadge(widgetId)
