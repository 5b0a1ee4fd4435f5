package unnamed;

/** A holder of one current value; update() replaces it. */
public final class ValueStore {
    public volatile Object value;

    public static void update(ValueStore store, Object value) {
        store.value = value;
    }
}
