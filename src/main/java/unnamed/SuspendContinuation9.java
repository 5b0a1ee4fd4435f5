/*
 * Holds the continuation state for a suspending receive on Channel2. When resumed, it stores the
 * outcome, sets the label's high bit and calls receiveResult again with itself. A suspension
 * marker is passed straight through, and any other value is wrapped in a ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation9 extends ContinuationImpl {
    public int label;
    public Object result;
    public final Channel2 channel;

    public SuspendContinuation9(Channel2 channel2, Continuation continuation2) {
        super(continuation2);
        this.channel = channel2;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 0x80000000;
        Object value = this.channel.receiveResult(null, 0, 0L, this);
        if(value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultWrapper(value);
    }
}
