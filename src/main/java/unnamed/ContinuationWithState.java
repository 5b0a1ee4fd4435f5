/*
 * Holds a coroutine's saved locals between suspensions of ContextHelper.runSuspending: a cancel
 * flag, an upstream dispatcher, a channel and its iterator.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWithState extends ContinuationImpl {
    public AtomicBoolean cancelled;
    public int labelState;
    public TaggedCallbackDispatcher upstream;
    public ReceiveChannelLike buffer;
    public BufferedChannelIterator decoder;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of the label is the standard Kotlin coroutine marker that this call
        // is a resumption of this continuation and not a fresh one.
        this.labelState |= Integer.MIN_VALUE;
        return ContextHelper.runSuspending(this);
    }

    public ContinuationWithState(Continuation continuation) {
        super(continuation);
    }
}
