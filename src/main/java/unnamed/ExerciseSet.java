package unnamed;

/**
 * A set group's reference to its exercise as a lookup gives it: LoadedExercise with the exercise
 * (or another loaded value), or SkeletonExercise when only the id is known yet.
 */
public abstract class ExerciseSet {
    /** The loaded value, or null for a skeleton. */
    public abstract Object get();
}
