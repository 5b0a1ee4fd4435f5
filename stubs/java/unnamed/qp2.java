// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): the
// suspend frame of an on-each flow collector; resuming emits again.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class qp2 extends ContinuationImpl {
    public final FlowCollector<Object> u;
    public Object v;
    public int w;
    public Object y;
    public FlowCollector<Object> z;
    public int A;

    @SuppressWarnings("unchecked")
    public qp2(FlowCollector<?> collector, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.u = (FlowCollector<Object>) collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.v = result;
        this.w |= Integer.MIN_VALUE;
        return this.u.emit(null, this);
    }
}
