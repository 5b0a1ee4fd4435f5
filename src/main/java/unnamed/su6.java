/*
 * Looks up a key in an hw store, taking a non-null state from the flow map w first and otherwise
 * the raw value from map t.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class su6 {

    /**
     * Must be set before a is called; a null store throws NullPointerException, which the catch
     * below does not handle.
     */
    public hw a;

    public final Object a(String key) {
        hw store = this.a;
        Object raw;

        try {
            zi7 flow = (zi7) ((LinkedHashMap) store.w).get(key);
            // A missing flow or a null state falls through to t, which may itself return null.
            if (flow != null) {
                Object state = flow.getValue();
                if (state != null)
                    return state;
            }

            raw = ((LinkedHashMap) store.t).get(key);

        } catch (ClassCastException e) {
            // A stored value of the wrong type drops the key from every map.
            ((LinkedHashMap) store.t).remove(key);
            ((LinkedHashMap) store.v).remove(key);
            ((LinkedHashMap) store.w).remove(key);
            return null;
        }

        return raw;
    }
}
