package unnamed;

/**
 * Finds an exercise by its id (the result's get() is the Exercise).
 */
public interface ExerciseLookup {
    ExerciseSet getExercise(String id);
}
