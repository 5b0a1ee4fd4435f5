/*
 * Continuation for a suspended FlowEmitter.emit call: it keeps the resumed result and a label, and
 * on resume sets the label's sign bit and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public EmitContinuation(ResumeTarget completion) {
        super(completion);
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowEmitter.emit(null, this);
    }
}
