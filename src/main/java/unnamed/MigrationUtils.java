package unnamed;

/** Helpers of the legacy (schema 43/44) read in TaggedDispatcher.migrate. */
public final class MigrationUtils {
    private MigrationUtils() {
    }

    // The routine a workout links to; no caller reads its values, so none are copied.
    public static RoutineSnapshot mapRoutine(DynamicObject routine) {
        return new RoutineSnapshot();
    }
}
