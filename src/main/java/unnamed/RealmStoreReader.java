package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Binding 18 of the DI component over the local store (Dispatcher2). */
public final class RealmStoreReader implements Dispatcher2 {
    public final LocalStore store;

    public RealmStoreReader(LocalStore store) {
        store.getClass();
        this.store = store;
    }

    @Override
    public final Object a(Continuation continuation) {
        // Nothing reveals this hook's work after a sync, so it completes at once.
        return Unit.INSTANCE;
    }
}
