/*
 * Keeps awaitAndScroll's state between suspensions; invokeSuspend stores the result, sets the sign
 * bit of label and re-enters awaitAndScroll with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SourceContinuation extends BaseContinuation {
    public Object result;
    public SecondSourceHandle secondSource;
    public FlingBehaviorImpl owner;
    public SourceHandle firstSource;
    public int label;
    public ThirdSourceHandle thirdSource;
    public SourceHandle fourthSource;

    public SourceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlingBehaviorImpl.awaitAndScroll(null, null, null, null, null, 0L, this);
    }
}
