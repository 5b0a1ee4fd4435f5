// Stand-in for R8-renamed internals of krdb (RealmInterop, R8 class b: a(pointer) reads the realm's state) (not served under this name): only the shape its callers use.
package unnamed;

public final class RealmInteropCalls {
    private RealmInteropCalls() {
    }

    public static Object a(Object pointer) {
        throw new UnsupportedOperationException("krdb internal");
    }
}
