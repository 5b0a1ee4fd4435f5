package unnamed;

/**
 * What the workout detail screen is told to do: close, confirm cancelling the workout in progress,
 * show a message, or report the workout saved or scheduled (then close).
 */
public class WorkoutDetailEvent {
    public static final WorkoutDetailEvent SAVED = new WorkoutDetailEvent();
    public static final WorkoutDetailEvent SCHEDULED = new WorkoutDetailEvent();
}
