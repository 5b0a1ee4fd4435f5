// Stand-in for R8-renamed internals of androidx.tracing (not served under this name): only the shape its callers use
// (the cached reflective Trace.asyncTraceEnd method and the app trace tag, for API levels below 29).
package unnamed;

import java.lang.reflect.Method;

public final class TraceFields {
    public static Method asyncTraceEndMethod;

    private TraceFields() {
    }

    /** android.os.Trace's hidden TRACE_TAG_APP, read by reflection. */
    public static long traceTagApp() throws ReflectiveOperationException {
        return android.os.Trace.class.getField("TRACE_TAG_APP").getLong(null);
    }
}
