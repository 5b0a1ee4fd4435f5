package unnamed;

/**
 * Saving a workout as a template: the workout repository (store) and the workout.
 */
public final class TemplateSaveRequest {
    public final Object store;
    public final Workout workout;

    public TemplateSaveRequest(Object store, Workout workout) {
        this.store = store;
        this.workout = workout;
    }
}
