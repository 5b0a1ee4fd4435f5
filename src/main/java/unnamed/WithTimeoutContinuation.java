/*
 * Holds the suspension state of TimeoutPointerEventScope.withTimeout: a saved TimeoutState, the
 * label and the resumed result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WithTimeoutContinuation extends ContinuationImpl {
    public TimeoutState L$0;
    public int label;
    public Object result;
    public final TimeoutPointerEventScope owner;

    public WithTimeoutContinuation(final TimeoutPointerEventScope owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of label, then calls withTimeout again with this
        // continuation as its last argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.withTimeout(0L, null, this);
    }
}
