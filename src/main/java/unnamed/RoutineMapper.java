package unnamed;

/** Turns a workout read from an old-format store into the app's Workout for the pending import. */
public final class RoutineMapper {
    private RoutineMapper() {
    }

    public static Workout fromLegacy(OldWorkout workout) {
        // No caller shows how the old fields map onto a Workout.
        throw new UnsupportedOperationException("legacy workout mapping");
    }
}
