// Stand-in for R8-renamed internals of an image-loading library the dead case came from (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/** Ties a running request to its target and awaits it. */
public final class DeferredKit {
    private DeferredKit() {
    }

    public static Attached attach(ResultSink sink, Deferred<?> deferred) {
        throw new UnsupportedOperationException("image-loading library internal");
    }

    /** A request attached to its target. */
    public static class Attached {
        public Handle handle() {
            throw new UnsupportedOperationException("image-loading library internal");
        }
    }

    /** The awaitable result of an attached request. */
    public static class Handle {
        public Object await(Continuation<?> completion) {
            throw new UnsupportedOperationException("image-loading library internal");
        }
    }
}
