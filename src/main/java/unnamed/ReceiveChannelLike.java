/*
 * Receive side of a channel-like stream: cancel, iterate, poll, receive, or receive a result, with
 * a shared defaults object.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceiveChannelLike extends kotlin.coroutines.Continuation {
    void cancel(CancellationException cancellationException);

    tc0 iterator();

    Object poll();

    Object receive(SuspendLambdaBase suspendLambdaBase);

    Object receiveCatching(SuspendContinuation continuation);

    WorkoutRepository onReceiveCatching();

    ChannelDefaults DEFAULT = ChannelDefaults.INSTANCE;
}
