/*
 * Continuation for HttpImageFetcher.fetchImage that keeps that function's values across
 * suspensions; on resumption it stores the result and calls fetchImage again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl {
    public SyncRequest request;
    public ChannelState channel;
    public SyncRequest pendingRequest;
    public SuspendState currentState;
    public Object result;
    public int stateFlags;

    public final HttpImageFetcher owner;

    public SuspendContinuation3(HttpImageFetcher httpImageFetcher, Continuation completion) {
        super(completion);
        this.owner = httpImageFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of stateFlags marks the coming fetchImage call as a resumption
        // rather than a fresh start.
        this.stateFlags |= 0x80000000;
        return this.owner.fetchImage(null, null, null, this);
    }

}
