/*
 * Ties a listener's registration on the store to an AutoCloseable: the constructor registers the
 * listener, and the first close() removes it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A change listener registered on the object store; close() removes it.
 */
public final class ChangeSubscription implements AutoCloseable {
    public final LocalStore store;
    public final Function1 listener;
    public boolean closed;

    public ChangeSubscription(LocalStore store, Function1 listener) {
        this.store = store;
        this.listener = listener;
        store.addListener(listener);
    }

    @Override
    public void close() {
        // The flag makes any later close() do nothing, so the listener is removed only once.
        if (!closed) {
            closed = true;
            store.removeListener(listener);
        }
    }
}
