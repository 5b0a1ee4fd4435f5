/*
 * Continuation for a suspending call that re-enters SuspendFunctions.execute with the result it
 * receives.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public int state;
    public Object result;

    public SourceHandle source;

    public RetryContinuation(b61 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed into state, leaving the lower bits intact, before execute is
        // re-entered with this continuation.
        this.state |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, null, this);
    }
}
