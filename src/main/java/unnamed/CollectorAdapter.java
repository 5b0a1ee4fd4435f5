package unnamed;

import kotlin.Unit;

public final class CollectorAdapter implements FlowCollector2 {
    public final Continuation3 owner;

    public CollectorAdapter(CoroutineScopeHolder coroutineScopeHolder) {
        this.owner = coroutineScopeHolder;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation2 continuation) {
        Object collect = this.owner.collect(continuation, obj);
        if (collect == CoroutineState.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
