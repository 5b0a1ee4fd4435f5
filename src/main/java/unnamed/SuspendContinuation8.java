/*
 * Continuation for a suspending body: keeps the resumed result and a state label, and each
 * resumption re-invokes the body with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendBody body;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspending body
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }

    public SuspendContinuation8(SuspendBody body, Continuation completion) {
        super(completion);
        this.body = body;
    }

}
