package unnamed

/** Who may see a workout; stored by name, a null access meaning PRIVATE. */
enum class WorkoutStatusEnum {
    PRIVATE,
    PUBLIC
}
