package unnamed

/** Sent on FinishWorkoutViewModel.events once the finished workout was closed and synced. */
class WorkoutFinishedEvent(@JvmField val workout: Workout?)
