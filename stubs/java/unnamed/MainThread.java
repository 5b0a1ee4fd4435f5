// Stand-in for R8-renamed internals of androidx.compose.runtime (not served here): the id of the
// thread that loaded the runtime, taken as the main thread.
package unnamed;

public final class MainThread {
    public static final long id = Thread.currentThread().getId();

    private MainThread() {
    }
}
