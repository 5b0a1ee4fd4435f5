// Stand-in for R8-renamed internals of coil (not served under this name): only the shape its callers use.
package unnamed;

/** A target that observes a lifecycle. */
public class LifecycleObserverBase {
}
