package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Frame for ContextHelper.runSuspending. Its fields keep locals alive across suspension points.
 */
public final class ContinuationWithState extends Continuation3 {
    public AtomicBoolean cancelled;
    public int labelState;
    public TaggedCallbackDispatcher upstream;
    public ReceiveChannelLike buffer;
    public BufferedChannelIterator decoder;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so runSuspending reuses this frame.
        this.labelState |= Integer.MIN_VALUE;
        return ContextHelper.runSuspending(this);
    }

    public ContinuationWithState(Continuation2 continuation) {
        super(continuation);
    }
}
