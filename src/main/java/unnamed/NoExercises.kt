package unnamed

/** Finishing refused: the workout has no exercises. */
object NoExercises
