// Stand-in for R8-renamed internals of coil (a view request's lifecycle binding) (not served under this name): only the shape its callers use.
package unnamed;

/** A request bound to a lifecycle: its job and the target observer. */
public class LifecycleTracker {
    public LifecycleBase lifecycle;
    public kotlinx.coroutines.Job job;
    public LifecycleObserverBase observer;
}
