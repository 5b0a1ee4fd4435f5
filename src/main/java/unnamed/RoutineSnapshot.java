package unnamed;

/**
 * The routine (and origin routine) an old-format workout links to, kept on OldWorkout. No caller
 * reads any of its values, so it holds none.
 */
public final class RoutineSnapshot {
}
