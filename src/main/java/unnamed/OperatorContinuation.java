/*
 * Holds the suspension state for SuspendOperator.execute. On resume it stores the result, sets the
 * top bit of state and calls execute again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OperatorContinuation extends ContinuationImpl {
    public Object input;
    public Object result;
    public int state;
    public final SuspendOperator operator;

    public OperatorContinuation(SuspendOperator operator, SuspendContinuation completion) {
        super(completion);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the sign bit of the int, set as a flag while leaving the low bits of state
        // unchanged.
        this.state |= 0x80000000;
        return this.operator.execute(null, this);
    }
}
