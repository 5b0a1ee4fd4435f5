// Stand-in for R8-renamed internals of androidx.compose.runtime (not served here): the empty
// thread map a snapshot thread-local starts with.
package unnamed;

public final class ThreadValueDefaults {
    public static final ThreadValueMap EMPTY_MAP = new ThreadValueMap(0, new long[0], new Object[0]);

    private ThreadValueDefaults() {
    }
}
