package unnamed;

/**
 * What checking a set does with its rest timer (WorkoutTimerStore.completeCellSet): START runs the
 * set's rest from now, SKIP stores it as already over, IGNORE leaves the timer alone.
 */
public enum RestTimerAction {
    START,
    SKIP,
    IGNORE
}
