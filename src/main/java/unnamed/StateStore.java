package unnamed;

/**
 * Takes the log-workout screen's events and actions.
 */
public interface StateStore {
    void onEvent(WorkoutEvent event);

    void onAction(WorkoutAction action);
}
