package unnamed

/** The workout was finished and saved; the screen moves on to the finish summary of this workout. */
class WorkoutEventEmpty(@JvmField val workout: Workout) : WorkoutEvent()
