/*
 * Continuation used when resumption returns to StartupKt.runSuspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;

    public ResultContinuation2(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Stores the resumed value and sets the sign bit of label, then re-enters runSuspended
        // with this same object so that call can read result and label.
        this.label |= Integer.MIN_VALUE;
        return StartupKt.runSuspended(this);
    }
}
