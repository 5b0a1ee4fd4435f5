package unnamed

/** Saves an edited workout (SuspendTaskLambda 17 saves with the flag set; nothing there shows what the flag means). */
interface WorkoutEditor {
    suspend fun save(workout: Workout, flag: Boolean)
}
