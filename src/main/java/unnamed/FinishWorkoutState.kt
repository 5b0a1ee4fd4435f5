package unnamed

/**
 * State of the finish-workout screen: the finished workout, the user's units, the subtitle (streak
 * or workout count) and the routine prompt still to show. Before the workout is loaded, workout
 * and units are null.
 */
data class FinishWorkoutState(
    val workout: Workout?,
    val units: UserPreferences?,
    val subtitle: String,
    val prompt: UpdatePrompt?
)
