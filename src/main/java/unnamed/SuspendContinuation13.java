/*
 * Continuation for fetchSubscription: when resumed, it stores the result, sets the sign bit of
 * label and calls fetchSubscription again with itself, so the suspended call picks up where it
 * stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation13 extends ContinuationImpl {
    public final AccountRemoteSource source;
    public Object result;
    public int label;

    public SuspendContinuation13(AccountRemoteSource accountRemoteSource, Continuation continuation) {
        super(continuation);
        this.source = accountRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.source.fetchSubscription(null, this);
    }
}
