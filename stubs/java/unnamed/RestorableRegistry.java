// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Saved values restored by key: the owner, the values restored at start, and the keys in use. */
public class RestorableRegistry {
    public final Object owner;
    public final java.util.Map initial;
    public final SaveCallback canBeSaved;
    public final KeySet activeKeys = new KeySet();

    public RestorableRegistry(Object owner, java.util.Map initial, SaveCallback canBeSaved) {
        this.owner = owner;
        this.initial = initial;
        this.canBeSaved = canBeSaved;
    }

    /** The keys in use. */
    public static class KeySet {
        public final java.util.Set<Object> keys = new java.util.HashSet<>();

        public void addKey(Object key) {
            keys.add(key);
        }

        public void removeKey(Object key) {
            keys.remove(key);
        }
    }
}
