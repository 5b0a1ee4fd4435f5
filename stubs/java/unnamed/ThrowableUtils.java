// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (rethrows any throwable, checked ones included, without wrapping it).
package unnamed;

public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    public static void propagate(Throwable throwable) {
        ThrowableUtils.<RuntimeException>rethrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
