package unnamed

/**
 * How the expanded workout screen was opened; passed as the serializable "key_type" extra. Only
 * INCLUDE_ACTIONS gets the share, edit and delete menu, and SHARED_WORKOUT loads a shared workout.
 */
enum class ExpandedWorkoutType {
    INCLUDE_ACTIONS,
    EXCLUDE_ACTIONS,
    SHARED_WORKOUT
}
