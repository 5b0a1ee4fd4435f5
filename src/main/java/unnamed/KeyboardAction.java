package unnamed;

/**
 * What a KeyboardRequest asks of the keyboard.
 */
public enum KeyboardAction {
    SHOW,
    HIDE
}
