/*
 * Holds the suspension state of PrWorkScheduler.syncIfNeeded: the locals saved across suspension
 * points, the resumed result and a flag word.
 */
package unnamed;

import java.util.Date;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LabeledContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Date L$0;
    public SyncOutcome L$1;
    public Object result;
    public final PrWorkScheduler this$0;
    public int type;

    public LabeledContinuation(final PrWorkScheduler owner, final Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of type, then calls syncIfNeeded again with this
        // continuation, which carries the saved state.
        this.type |= Integer.MIN_VALUE;
        return this.this$0.syncIfNeeded(false, this);
    }
}
