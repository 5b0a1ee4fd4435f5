package unnamed;

// Stand-in for R8-renamed internals of krdb (not served under this name): only the shape its callers use.
public final class InternalUtils {
    private InternalUtils() {
    }

    public static Owner getOwner(FlushableRealm realm) {
        throw new UnsupportedOperationException("krdb internal");
    }

    public interface Owner {
        void flush();
    }
}
