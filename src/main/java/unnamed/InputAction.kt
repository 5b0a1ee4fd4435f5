package unnamed

/**
 * An action key of the timer keyboard, passed to the focused text field's keyboard event listener.
 */
enum class InputAction {
    NEXT,
    START,
    PAUSE,
    RESUME,
    SKIP,
    RESET,
    INCREMENT,
    DECREMENT
}
