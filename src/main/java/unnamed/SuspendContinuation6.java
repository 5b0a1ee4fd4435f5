/*
 * Holds the suspended state of SuspendOwner.makeRequest: the owner, two SuspendOwner slots, a list
 * with an index and a count, and the label. On resumption, invokeSuspend stores the result, sets
 * the sign bit of label and calls makeRequest again with this continuation so that it can carry on
 * from the saved state.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public SuspendOwner first;
    public SuspendOwner second;
    public List items;
    public int index;
    public int count;
    public final SuspendOwner owner;

    public SuspendContinuation6(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        owner = suspendOwner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.makeRequest(owner, null, this);
    }
}
