package unnamed

/** The workout was discarded or left: the screen closes. */
object WorkoutEventNone : WorkoutEvent()
