package unnamed;

/** A workout row: its id, its start time in milliseconds and the workout. */
public final class WorkoutItem {
    public final String key;
    public final long time;
    public final Workout workout;

    public WorkoutItem(String key, long time, Workout workout) {
        this.key = key;
        this.time = time;
        this.workout = workout;
    }
}
