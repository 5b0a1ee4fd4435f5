package unnamed

/**
 * Whether the exercise screen creates a new exercise or edits an existing one. The name is saved
 * in the instance state and read back with valueOf.
 */
enum class ExerciseScreenState {
    NEW_EXERCISE,
    EDIT_EXERCISE
}
