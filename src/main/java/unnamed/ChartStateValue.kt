package unnamed

/**
 * What the measurements tab shows: its list rows (the chart summary, a spacer, then one row per
 * logged value) and whether the type keeps a history.
 */
data class ChartStateValue(
    @JvmField val entries: List<NamedItem>,
    @JvmField val supportsHistory: Boolean
)
