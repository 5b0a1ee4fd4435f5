// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): the
// suspend frame of a flow collector that records downstream failures; resuming emits again.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class fp2 extends ContinuationImpl {
    public final FlowCollector<Object> u;
    public Object v;
    public int x;

    @SuppressWarnings("unchecked")
    public fp2(FlowCollector<?> collector, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.u = (FlowCollector<Object>) collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.v = result;
        this.x |= Integer.MIN_VALUE;
        return this.u.emit(null, this);
    }
}
