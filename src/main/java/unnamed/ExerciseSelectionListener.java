package unnamed;

/**
 * Told when an exercise row is checked or unchecked in a selecting mode.
 */
public interface ExerciseSelectionListener {
    void onExerciseSelected(Exercise exercise, boolean isSelected);
}
