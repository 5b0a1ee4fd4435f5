// Stand-in for R8-renamed internals of the realm database (native object references) (not served under this name): only the shape its callers use.
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/** A reference whose native memory is freed once its referent is collected. */
public class NativeCleanupReference extends PhantomReference<Object> {
    public NativeCleanupReference(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }

    public void cleanup() {
        throw new UnsupportedOperationException("the realm database (native object references) internal");
    }
}
