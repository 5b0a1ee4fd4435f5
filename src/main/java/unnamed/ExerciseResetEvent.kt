package unnamed

/** Sent on ExerciseDetailViewModel's eventChannel once the exercise was reset to its defaults. */
object ExerciseResetEvent
