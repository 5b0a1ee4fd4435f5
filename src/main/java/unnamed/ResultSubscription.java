/*
 * Links a listener to the AuthResultSink held in sink, and cancel() unsubscribes it from that
 * sink.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A listener's subscription to an AuthResultSink; cancel() ends it. */
public final class ResultSubscription {
    public final Function1 listener;
    public AuthResultSink sink;

    public ResultSubscription(Function1 listener) {
        this.listener = listener;
    }

    public void cancel() {
        AuthResultSink current = this.sink;
        if (current != null) {
            current.unsubscribe(this);
            // Clearing sink after unsubscribing makes any later cancel do nothing.
            this.sink = null;
        }
    }
}
