package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Binding 18 of the DI component (RealmStoreReader). MediaWorkEnqueuer kind 0 runs a(continuation)
 * as a post-sync hook; the import and exercise-edit view models take it as well.
 */
public interface Dispatcher2 {
    /** Returns COROUTINE_SUSPENDED while suspended, otherwise anything once done. */
    Object a(Continuation continuation);
}
