// Stand-in for R8-renamed internals of coil (not served under this name): only the shape its callers use.
package unnamed;

/** A lifecycle observers are removed from. */
public class LifecycleBase {
    public void removeObserver(Object observer) {
        throw new UnsupportedOperationException("coil internal");
    }
}
