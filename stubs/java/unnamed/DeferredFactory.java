// Stand-in for R8-renamed internals of androidx.navigation (a lazy initializer lambda) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredFactory implements Function0<Object> {
    public DeferredFactory(Object owner, byte kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("navigation internal");
    }
}
