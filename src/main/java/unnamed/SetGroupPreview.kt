package unnamed

/**
 * One row of a workout's preview (CellSetGroupPreviewLayout): how many sets of which exercise, the
 * sets' summary, and the superset the group belongs to (null when none).
 */
data class SetGroupPreview(
    val groupId: Int?,
    val setCount: Int,
    val exerciseName: String,
    val summary: CharSequence
)
