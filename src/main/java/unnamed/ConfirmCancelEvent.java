package unnamed;

/**
 * The workout detail screen asks before cancelling the workout in progress.
 */
public final class ConfirmCancelEvent extends WorkoutDetailEvent {
}
