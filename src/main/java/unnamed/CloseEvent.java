package unnamed;

/**
 * The workout detail screen closes.
 */
public final class CloseEvent extends WorkoutDetailEvent {
}
