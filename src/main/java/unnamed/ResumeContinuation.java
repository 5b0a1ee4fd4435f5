/*
 * Suspension frame for SuspendOwner.execute. On resumption it stores the delivered result, sets
 * the sign bit of labelBits while keeping its lower bits, and calls execute again with itself so
 * the suspended call continues.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public SuspendOwner label;
    public Object result;
    public final SuspendOwner owner;
    public int labelBits;

    public ResumeContinuation(SuspendOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendOwner.execute(this.owner, null, null, this);
    }
}
