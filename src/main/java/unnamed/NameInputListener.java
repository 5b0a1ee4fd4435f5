package unnamed;

/**
 * Told what the user typed into a NameInputDialog when the positive button is pressed, and, if it
 * cares, when the dialog is dismissed with the negative button instead.
 */
public interface NameInputListener {
    void onNameEntered(String name);

    default void onCancelled() {
    }
}
