// Stand-in for R8-renamed internals of OkHttp that merged program code reads (not served under this name).
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/** An asynchronous call waiting for or running on the dispatcher's executor. */
public abstract class QueuedCall implements Runnable {
    /** Receives the call's failure. */
    public interface Callback {
        void onFailure(IOException e);
    }

    public final HttpCall call;
    public final Callback callback;
    // Shared by every call to the same host, so the dispatcher can limit calls per host.
    public volatile AtomicInteger callsPerHost = new AtomicInteger(0);

    protected QueuedCall(HttpCall call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }
}
