package unnamed

/** What the log-workout screen shows: the list (NormalState), the saved workout (WorkoutEventEmpty) or nothing (WorkoutEventNone). */
abstract class WorkoutEvent
