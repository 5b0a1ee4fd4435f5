// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (a registry over a key set).
package unnamed;

public final class LazyRegistry {
    public final PrimaryKeys keys;

    public LazyRegistry(PrimaryKeys keys) {
        this.keys = keys;
    }
}
