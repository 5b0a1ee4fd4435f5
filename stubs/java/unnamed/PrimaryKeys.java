// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (the key set Defaults' primary registry is built over).
package unnamed;

public final class PrimaryKeys {
    public static final PrimaryKeys INSTANCE = new PrimaryKeys();

    private PrimaryKeys() {
    }
}
