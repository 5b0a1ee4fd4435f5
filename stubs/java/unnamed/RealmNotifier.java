// Stand-in for R8-renamed internals of krdb (the realm notifier) (not served under this name): only the shape its callers use.
package unnamed;

/** The notifier: a dispatcher and a lazily created realm. */
public class RealmNotifier {
    public kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public kotlin.Lazy realmLazy;

    public java.io.Closeable getRealm() {
        throw new UnsupportedOperationException("krdb internal");
    }
}
