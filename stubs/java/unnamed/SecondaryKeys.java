// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (the key set Defaults' secondary registry is built over).
package unnamed;

public final class SecondaryKeys {
    public static final SecondaryKeys INSTANCE = new SecondaryKeys();

    private SecondaryKeys() {
    }
}
