package unnamed

/** The template actions' outcomes that ExerciseActionsViewModel sends without an error. */
enum class RoutineEvent {
    COMPLETED,
    DISMISSED,
}
