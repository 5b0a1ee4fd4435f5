// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** Node property updates made through the composer. */
public final class Updaters {
    private Updaters() {
    }

    public static void set(UiComposer composer, Object value, PropertySetter setter) {
        throw new UnsupportedOperationException("compose internal");
    }
}
