/*
 * Adds defaults to LifecycleCallback so that implementers only need to supply onAttach.
 */
package unnamed;

public interface ToggleableCallback extends LifecycleCallback {
    default boolean isBusy() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }

    default boolean shouldDismiss() {
        return false;
    }

    void onAttach(ChartRenderer chartRenderer);
}
