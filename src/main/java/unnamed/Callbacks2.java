/*
 * Declares three lifecycle callbacks, onStart, onStop and onRelease, for implementers.
 */
package unnamed;

public interface Callbacks2 {
    void onRelease();

    void onStart();

    void onStop();
}
