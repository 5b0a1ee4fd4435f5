/*
 * Keeps ClosableEntry values in a scatter map and, on sweep, closes every entry, removes it from
 * the cache and releases the resource of whatever was removed. The walk runs over a copy of the
 * map, so removing keys from the live cache never disturbs the slots being read.
 */
package unnamed;

public final class ExpiringEntrySweeper extends ClearableModel
{
    public final androidx.collection.MutableScatterMap cache;
    
    public ExpiringEntrySweeper() {
        this.cache = new androidx.collection.MutableScatterMap();
    }
    
    @Override
    public final void sweep() {
        final androidx.collection.MutableScatterMap cache = this.cache;
        final androidx.collection.ScatterMap snapshot;
        if (cache.isEmpty()) {
            // An empty cache uses the shared empty map rather than allocating a copy.
            snapshot = androidx.collection.ScatterMapKt.emptyScatterMap();
            snapshot.getClass();
        }
        else {
            snapshot = new androidx.collection.MutableScatterMap(cache.getSize());
            ((androidx.collection.MutableScatterMap) snapshot).putAll(cache);
        }
        final Object[] values = snapshot.values;
        final long[] metadata = snapshot.metadata;
        // The index of the last group to visit; when it is negative there is nothing to walk.
        final int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Skip groups in which no slot is occupied
                if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                    // For a group before the last, group - lastGroup is negative, its complement
                    // is non-negative and >>> 31 gives 0, so all 8 slots are read. At the last
                    // group the difference is 0, ~0 is -1, >>> 31 gives 1 and only 7 slots are
                    // read, after which the method returns.
                    final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        // A control byte below 0x80 marks an occupied slot
                        if ((slots & 0xFFL) < 128L) {
                            final ClosableEntry entry = (ClosableEntry)values[(group << 3) + slot];
                            entry.closed = true;
                            // The entry is marked closed even if its key has already left the
                            // cache, and only a value actually removed here has its resource
                            // released.
                            final ClosableEntry removed = (ClosableEntry)cache.remove(entry.key);
                            if (removed != null) {
                                removed.resource.release();
                            }
                        }
                        // Moves the next slot's control byte into the low 8 bits.
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                ++group;
            }
        }
    }
}
