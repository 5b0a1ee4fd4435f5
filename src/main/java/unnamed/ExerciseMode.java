package unnamed;

/**
 * What the exercise list is opened for: the chosen exercise is added, swapped in, given another's
 * data, edited, created or only viewed.
 */
public enum ExerciseMode {
    ADD_EXERCISE,
    SWAP_EXERCISE,
    TRANSFER_EXERCISE_DATA,
    EDIT_EXERCISE,
    NEW_EXERCISE,
    VIEW_EXERCISE
}
