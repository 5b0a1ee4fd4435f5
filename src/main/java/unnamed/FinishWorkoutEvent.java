package unnamed;

/** One-time events of the finish-workout screen (FinishWorkoutViewModel.events); CLOSE ends the screen. */
public enum FinishWorkoutEvent {
    CLOSE
}
