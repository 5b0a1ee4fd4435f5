package unnamed;

/**
 * An action of the log-workout screen (StateStore.onAction); nothing shows its kinds.
 */
public abstract class WorkoutAction {
}
