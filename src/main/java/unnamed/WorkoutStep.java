package unnamed;

/**
 * What the workout screens are asked to do next: open a picker (StateA to StateD, each with its
 * input), or one of the three plain signals below.
 */
public class WorkoutStep {
    /** The skip step: the host handles it itself. */
    public static final WorkoutStep SKIP = new WorkoutStep();
    /** Go on: the host offers the timer prompt (unless turned off). */
    public static final WorkoutStep CONTINUE = new WorkoutStep();
    /** The workout is to be cancelled: the host asks first. */
    public static final WorkoutStep CANCELLED = new WorkoutStep();
}
