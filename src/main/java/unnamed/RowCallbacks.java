/*
 * Callback hooks that all default to no-ops, so implementers override only what they need.
 */
package unnamed;

public interface RowCallbacks {
    default void onReset() {
    }

    default void onEvent(CallbackEvent event) {
    }

    default void onStop() {
    }
}
