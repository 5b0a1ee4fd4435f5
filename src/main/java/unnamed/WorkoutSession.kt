package unnamed

/**
 * The session of the workout being finished (FinishWorkoutViewModel.workoutSession); ResumableTask 3
 * closes it before the sync. Nothing shows what the flag of close means.
 */
interface WorkoutSession {
    fun close(flag: Boolean)
}
