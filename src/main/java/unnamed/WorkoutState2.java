package unnamed;

/**
 * What the workout screens are asked to do next: open a picker (StateA to StateD, each with its
 * input), or one of the three plain signals below.
 */
public class WorkoutState2 {
    /** The skip step: the host handles it itself. */
    public static final WorkoutState2 SKIP = new WorkoutState2();
    /** Go on: the host offers the timer prompt (unless turned off). */
    public static final WorkoutState2 CONTINUE = new WorkoutState2();
    /** The workout is to be cancelled: the host asks first. */
    public static final WorkoutState2 CANCELLED = new WorkoutState2();
}
