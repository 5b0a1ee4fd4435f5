/*
 * Continuation frame for ProbeStateMapper.process. On resume it stores the result, sets the sign
 * bit of label, and calls process again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;

    public final ProbeStateMapper owner;

    public SuspendingContinuation2(ProbeStateMapper mapper, Continuation continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
