package unnamed;

/**
 * The screen that hosts an exercise picker: it hears a tapped exercise, ends the selection in one
 * of its four ways (with or without the launch index, for a set group, or plain), and saves and
 * restores its app bar around the picker's own changes.
 */
public interface ExerciseSelectionHost {
    boolean onExerciseClicked(Exercise item);

    void confirmSelection();

    void confirmSelectionWithIndex();

    void confirmSelectionForSetGroup();

    void confirmSelectionNoIndex();

    void setupTransition();

    void setupExitTransition();
}
