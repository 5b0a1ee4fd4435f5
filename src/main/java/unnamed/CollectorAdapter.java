/*
 * Adapts a CoroutineScopeHolder into a FlowCollector2 by forwarding each emitted value to its
 * collect method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CollectorAdapter implements FlowCollector2 {
    public final Continuation owner;

    public CollectorAdapter(CoroutineScopeHolder coroutineScopeHolder) {
        this.owner = coroutineScopeHolder;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        Object collect = ((CoroutineScopeHolder) this.owner).collect(continuation, obj);
        // The suspension marker is passed through so the caller suspends; any other result is
        // replaced by Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
