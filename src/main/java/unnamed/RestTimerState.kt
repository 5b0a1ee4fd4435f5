package unnamed

/**
 * What the rest timer view shows: the default durations to pick from, a running countdown, or the
 * picker for a custom duration.
 */
enum class RestTimerState {
    CHOOSING_DEFAULT,
    RUNNING,
    CREATING_CUSTOM
}
