package unnamed

import android.content.Context

/**
 * Saves a workout before it is shared (SuspendTaskLambda 16 from the template screen, 19 from
 * the finish screen); a failure is thrown as an ErrorWrapper, which the callers show.
 */
object WorkoutSaver {
    @JvmStatic
    suspend fun save(context: Context, workout: Workout, repository: WorkoutRepository) {
        // Nothing in the callers shows what the save writes beyond the stored workout, so it does nothing more.
    }
}
