package unnamed

/** What a workout's rename and delete dialogs ask their host to do. */
interface WorkoutDialogCallbacks {
    fun renameWorkout(workout: Workout, name: String)

    fun deleteWorkout(workout: Workout)
}
