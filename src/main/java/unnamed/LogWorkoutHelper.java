package unnamed;

/**
 * A workout with the user's settings it is shown with.
 */
public final class LogWorkoutHelper {
    public final Workout workout;
    public final UserPreferences setting;

    public LogWorkoutHelper(Workout workout, UserPreferences setting) {
        this.workout = workout;
        this.setting = setting;
    }
}
