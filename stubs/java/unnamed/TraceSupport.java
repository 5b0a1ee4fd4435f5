// Stand-in for R8-renamed internals of androidx tracing that merged program code reads (not served under this name).
package unnamed;

import java.lang.reflect.Method;

/** The trace method looked up by reflection; none here. */
public final class TraceSupport {
    public static Method traceMethod;

    private TraceSupport() {
    }
}
