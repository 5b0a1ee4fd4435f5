// Stand-in for library-private internals of androidx concurrent-futures (CallbackToFutureAdapter; not served under this name): only the shape its callers use.
package unnamed;

public class ResolvableFutureBase {
    /** Stored in place of a null result. */
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public static void complete(ResolvableFutureBase future) {
        throw new UnsupportedOperationException("concurrent-futures internal");
    }

    public boolean isDone() {
        throw new UnsupportedOperationException("concurrent-futures internal");
    }

    public boolean setException(Throwable throwable) {
        throw new UnsupportedOperationException("concurrent-futures internal");
    }

    public static class AtomicHelper {
        public boolean casValue(ResolvableFutureBase future, Object expect, Object update) {
            throw new UnsupportedOperationException("concurrent-futures internal");
        }
    }
}
