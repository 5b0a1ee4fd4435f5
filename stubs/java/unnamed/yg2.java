// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;

/** An owner that either takes a value (m) or waits on its gate (j). */
public class yg2 {
    public Object c;
    public Gate j;

    public Object m(yx8 value, boolean flag, Object continuation) {
        throw new UnsupportedOperationException("library internal");
    }

    /** The gate j. */
    public static class Gate {
        public Object c(Continuation continuation, Object key) {
            throw new UnsupportedOperationException("library internal");
        }
    }
}
