package unnamed;

/**
 * Told when an exercise row is tapped (ExerciseListAdapter's host).
 */
public interface ExerciseListener {
    void onExerciseClick(Exercise exercise);
}
