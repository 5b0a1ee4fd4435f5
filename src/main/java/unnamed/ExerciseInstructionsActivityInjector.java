package unnamed;

/**
 * Implemented by the activity component; the ExerciseInstructionsActivity casts its component to this type.
 */
public interface ExerciseInstructionsActivityInjector {
}
