/*
 * Listener whose reset and drag callbacks default to doing nothing.
 */
package unnamed;

public interface ResettableListener {
    default void onReset() {
    }

    default void onDrag(DragEvent dragEvent, long time) {
    }
}
