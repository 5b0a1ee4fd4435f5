/*
 * Holds a StoreApi in a final field as a StoreHolder implementation.
 */
package unnamed;

public final class StoreWrapper implements StoreHolder {
    public final StoreApi store;

    public StoreWrapper(StoreApi store) {
        this.store = store;
    }
}
