// Stand-in for R8-renamed internals of a library the dead case came from (not identified; not served under this name): only the shape its callers use.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

/** A pending request: its job, whether it is active, and the result its waiters await. */
public class PendingRequest {
    public Job job;
    public AtomicBoolean active;
    public CompletableDeferred<Object> result;
}
