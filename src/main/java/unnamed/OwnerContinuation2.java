/*
 * Continuation frame for SuspendOwner.execute that keeps state and policy across suspension. On
 * resume it records the result, sets the sign bit of labelBits, and calls execute again with a
 * null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation2 extends ContinuationImpl {
    public OwnerState state;
    public OwnerPolicy policy;
    public Object result;
    public int labelBits;
    public final SuspendOwner owner;

    public OwnerContinuation2(SuspendOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced; the lower bits keep their saved value.
        labelBits |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
