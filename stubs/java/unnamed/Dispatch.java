// Stand-in for R8-renamed internals of datatransport (the scheduler's send runnable) (not served under this name): only the shape its callers use.
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class Dispatch implements Runnable {
    public Dispatch(DispatchScheduler scheduler, TransportContext context, Object callback, EventInternal event) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("datatransport internal");
    }
}
