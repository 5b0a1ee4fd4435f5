// Stand-in for R8-renamed internals of krdb (the realm writer) (not served under this name): only the shape its callers use.
package unnamed;

/** The writer: its realm is created lazily. */
public class RealmWriter {
    public kotlin.Lazy realmLazy;

    public void checkNotInTransaction(String message) {
        throw new UnsupportedOperationException("krdb internal");
    }

    public java.io.Closeable getRealm() {
        throw new UnsupportedOperationException("krdb internal");
    }
}
