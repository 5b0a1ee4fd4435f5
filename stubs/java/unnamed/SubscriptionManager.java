// Stand-in for R8-renamed internals of a compose snapshot-observer library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SubscriptionManager {
    public void dispose() {
        throw new UnsupportedOperationException("snapshot observer internal");
    }

    public Function1<Object, Unit> readObserverFor(Object scope) {
        throw new UnsupportedOperationException("snapshot observer internal");
    }

    public void prepare(Object scope) {
        throw new UnsupportedOperationException("snapshot observer internal");
    }

    public void commit() {
        throw new UnsupportedOperationException("snapshot observer internal");
    }
}
