// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (a registry over a key set).
package unnamed;

public final class KeyedRegistry {
    public final SecondaryKeys keys;

    public KeyedRegistry(SecondaryKeys keys) {
        this.keys = keys;
    }
}
