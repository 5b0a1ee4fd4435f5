// Stand-in for R8-renamed internals of datatransport (the transport runtime) (not served under this name): only the shape its callers use.
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

public class SendRuntime {
    public DispatchScheduler scheduler;
    public Clock eventClock;
    public Clock uptimeClock;
}
