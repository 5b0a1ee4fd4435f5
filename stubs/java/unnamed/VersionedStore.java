// Stand-in for R8-renamed internals of krdb (the live realm's version state) (not served under this name): only the shape its callers use.
package unnamed;

import kotlinx.atomicfu.AtomicRef;

public class VersionedStore {
    public AtomicRef<Object> initialVersion;
    public Object logger;
    public Changes pendingChanges;
    public Updates updates;

    public static class Changes {
        public void reset() {
            throw new UnsupportedOperationException("krdb internal");
        }
    }

    public static class Updates {
        public void submit(Object action) {
            throw new UnsupportedOperationException("krdb internal");
        }
    }
}
