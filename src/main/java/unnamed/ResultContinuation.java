/*
 * Continuation for a suspending call: on resumption it stores the result, sets the top bit of
 * label and re-enters the owner's execute with itself, so execute can read both.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingCall owner;

    public ResultContinuation(SuspendingCall owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
