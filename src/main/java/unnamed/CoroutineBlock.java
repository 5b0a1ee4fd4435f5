/*
 * Runs a two-argument function as a one-shot coroutine step and tracks progress in state: 0 before
 * start, 1 while the body runs, 2 once a result has been delivered.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineBlock extends ContinuationBase {
    public byte state;
    public final Function2 body;
    public final Continuation receiver;

    public CoroutineBlock(Continuation continuation, CoroutineContext coroutineContext, Function2 function2, Continuation continuation2) {
        super(continuation, coroutineContext);
        this.body = function2;
        this.receiver = continuation2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.state;
        if (b != 0) {
            if (b == 1) {
                this.state = (byte) 2;
                MiscUtilKt.throwIfFailure(result);
                return result;
            }
            // Any state other than 0 or 1 means the result was already handed out.
            MultiTypeDispatcher.throwIllegalState("This coroutine had already completed");
            return null;
        }
        // State moves to 1 before the body runs, so the next call with a result takes the branch
        // above; the body gets receiver and this block as its continuation.
        this.state = (byte) 1;
        MiscUtilKt.throwIfFailure(result);
        Function2 function2 = this.body;
        TypeUtils.checkFunctionArity(2, function2);
        return function2.invoke(this.receiver, this);
    }
}
