/*
 * Store of KeyedFloat entries in an int-keyed map, each created with linear easing, plus a mutable
 * short threshold that starts at 300.
 */
package unnamed;

import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.EasingKt;

public final class EntryStore {
    public short threshold;
    public final MutableIntObjectMap entries;

    public final KeyedFloat addEntry(final Float value, final int key) {
        final KeyedFloat entry = new KeyedFloat(value, EasingKt.getLinearEasing());
        // Setting an existing key replaces the earlier entry, and the new entry is also returned
        // to the caller.
        this.entries.set(key, entry);
        return entry;
    }

    public EntryStore() {
        this.threshold = 300;
        IntObjectMapKt.emptyIntObjectMap();
        this.entries = new MutableIntObjectMap();
    }
}
