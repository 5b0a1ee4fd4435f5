/*
 * Continuation frame for SyncService.sync that keeps source, token, callback and item across
 * suspension. On resume it stores the result, sets the sign bit of state, and calls sync again
 * with two null arguments and itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    public int state;
    public SyncService source;
    public String token;
    public Function1 callback;
    public SyncEntry item;
    public Object result;
    public final SyncService owner;

    public SyncContinuation(SyncService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced; the lower bits of state keep the saved resume point.
        state |= Integer.MIN_VALUE;
        return owner.sync(null, null, this);
    }
}
