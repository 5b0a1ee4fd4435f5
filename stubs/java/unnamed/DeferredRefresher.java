// Stand-in for R8-renamed internals of a deferred-refresh helper (library not identified) (not served under this name): only the shape its callers use.
package unnamed;

/** A refresh posted at most once at a time (isScheduled). */
public class DeferredRefresher {
    public boolean isScheduled;

    public void refresh() {
        throw new UnsupportedOperationException("a deferred-refresh helper (library not identified) internal");
    }
}
