package unnamed

/**
 * What the rest timer mechanics screen shows: whether the set group has its own timers, the title
 * and the labels of the work-set and warm-up-set fields (0 for none).
 */
data class MechanicsScreenState(
    @JvmField val hasCustomTimers: Boolean,
    @JvmField val titleRes: Int,
    @JvmField val workSetsLabelRes: Int,
    @JvmField val warmUpSetsLabelRes: Int
)
