package unnamed;

/**
 * Implemented by the activity component; the ExerciseDetailActivity casts its component to this type.
 */
public interface ExerciseDetailActivityInjector {
}
