// Stand-in for R8-renamed internals of a library the dead case came from (not identified; not served under this name): only the shape its callers use.
package unnamed;

/** Holds the key read before writing. */
public final class Registry {
    public static kotlin.reflect.KProperty<?>[] delegatedProperties;
    public Object entries;
    public static ResultKey key;

    public void register(Object value) {
        throw new UnsupportedOperationException("library internal");
    }
}
