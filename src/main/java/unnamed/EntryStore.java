package unnamed;

public final class EntryStore {
    public short threshold;
    public final IntKeyedMap entries;

    public final KeyedFloat addEntry(final Float value, final int key) {
        // Every entry uses LinearEasing.DEFAULT and is stored under key. The stored instance is
        // returned.
        final KeyedFloat entry = new KeyedFloat(value, LinearEasing.DEFAULT);
        this.entries.set(key, entry);
        return entry;
    }

    public EntryStore() {
        // threshold starts at 300.
        this.threshold = 300;
        final IntKeyedMap empty = IntKeyedMaps.EMPTY;
        this.entries = new IntKeyedMap();
    }
}
