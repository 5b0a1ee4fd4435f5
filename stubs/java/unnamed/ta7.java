// Stand-in for R8-renamed internals of androidx.datastore (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

/** A data store: g holds its state, g() reads, d() handles an update. */
public class ta7 {
    public static Object j;
    public MutableStateFlow g;

    public Object g(Object continuation) {
        throw new UnsupportedOperationException("androidx.datastore internal");
    }

    public Object d(ga7 message, Object continuation) {
        throw new UnsupportedOperationException("androidx.datastore internal");
    }
}
