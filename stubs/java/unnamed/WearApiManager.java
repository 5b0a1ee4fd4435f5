// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/** The API manager: its handler thread, the generation of its connections and task tracking. */
public class WearApiManager {
    public final AtomicInteger generation = new AtomicInteger();
    public final Handler handler;

    public WearApiManager(Handler handler) {
        this.handler = handler;
    }

    public void trackTask(TaskSource source, int methodKey, WearDataClient client) {
        throw new UnsupportedOperationException("play-services-base internal");
    }
}
