package unnamed

/**
 * What the workout-detail screen shows: the workout (null until found), the signed-in user,
 * whether the workout's actions are offered (INCLUDE_ACTIONS) and whether a load is running.
 */
data class WorkoutState(
    val workout: Workout?,
    val user: User?,
    val includeActions: Boolean,
    val isLoading: Boolean,
)
