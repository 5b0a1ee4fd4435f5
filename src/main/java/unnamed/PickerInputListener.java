package unnamed;

/**
 * Listener that a screen hands to the picker keyboard (StrongKeyboard.setPickerKeyboardListener).
 */
public interface PickerInputListener {
}
