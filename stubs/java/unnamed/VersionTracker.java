// Stand-in for R8-renamed internals of krdb (a tracked realm reference) (not served under this name): only the shape its callers use.
package unnamed;

import io.github.xilinjia.krdb.internal.interop.NativePointer;

public class VersionTracker {
    public NativePointer<?> nativePointer;

    public Object version() {
        throw new UnsupportedOperationException("krdb internal");
    }
}
