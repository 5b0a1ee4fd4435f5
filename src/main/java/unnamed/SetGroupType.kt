package unnamed

/** Whether a workout was logged (WORKOUT) or is a template (TEMPLATE); stored by name. */
enum class SetGroupType {
    WORKOUT,
    TEMPLATE
}
