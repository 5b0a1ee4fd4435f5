package unnamed;

/**
 * Optional callbacks; both are no-ops by default.
 */
public interface Lifecycle {
    /**
     * Implementers can override either callback on its own, without calling the other.
     */
    default void onStart() {
    }

    default void onResume() {
    }
}
