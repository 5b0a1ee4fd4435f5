package unnamed;

/**
 * The host of ExerciseListAdapter's exercise list: gets both row taps and selection changes.
 */
public interface ExerciseHost extends ExerciseListener, ExerciseSelectionListener {
}
