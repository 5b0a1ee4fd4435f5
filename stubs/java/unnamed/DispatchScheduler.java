// Stand-in for R8-renamed internals of datatransport (the runtime's default scheduler) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.concurrent.Executor;

public class DispatchScheduler {
    public Executor executor;
}
