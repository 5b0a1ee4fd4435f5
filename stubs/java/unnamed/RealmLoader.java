// Stand-in for R8-renamed internals of krdb (the realm engine) (not served under this name): only the shape its callers use.
package unnamed;

import io.github.xilinjia.krdb.internal.interop.NativePointer;

/** Loads an opened native realm for a handle. */
public final class RealmLoader {
    public RealmLoader(RealmHandleBase handle, NativePointer<?> realm) {
    }

    public LiveRealm load(RealmHandleBase handle) {
        throw new UnsupportedOperationException("krdb internal");
    }

    public void close() {
        throw new UnsupportedOperationException("krdb internal");
    }
}
