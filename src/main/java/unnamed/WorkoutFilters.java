package unnamed;

/** Filters for loading workouts; ALL keeps every workout. */
public final class WorkoutFilters {
    public static final WorkoutFilters ALL = new WorkoutFilters();
}
