// Stand-in for R8-renamed internals of coil (a view's request manager) (not served under this name): only the shape its callers use.
package unnamed;

/** Holds the view's current request tracker. */
public class ObservedOwner {
    public LifecycleTracker tracker;
}
