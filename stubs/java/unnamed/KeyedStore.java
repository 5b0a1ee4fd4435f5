// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Child scopes by key. */
public class KeyedStore {
    public final java.util.Map<Object, Object> entries = new java.util.HashMap<>();

    public Object get(Object key) {
        return entries.get(key);
    }

    public void put(Object key, Object value) {
        entries.put(key, value);
    }
}
