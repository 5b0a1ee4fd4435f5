package unnamed;

/**
 * Implemented by the activity component; the AddExerciseActivity casts its component to this type.
 */
public interface AddExerciseActivityInjector {
}
