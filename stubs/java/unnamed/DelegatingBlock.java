// Stand-in for R8-renamed internals of androidx.glance (its session runner; not served under this name): only the shape its callers use.
package unnamed;

/** A session block that is given a callback. */
public class DelegatingBlock {
    public Object invoke(Object callback, Object completion) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
