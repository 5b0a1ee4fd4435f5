/*
 * Immutable list of track groups with value equality and a cached hash. The constructor copies the
 * groups and compares every pair, logging a warning for each identical pair while still keeping
 * both.
 */
package unnamed;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY;
    public final ArrayImmutableList tracks;
    public final int trackCount;
    /**
     * 0 means not yet computed; if the real hash is 0 it is recomputed on every call.
     */
    public int hash;

    static {
        EMPTY = new TrackGroupArray();
        DebugTags.toKey(0);
    }

    public TrackGroupArray(final Shape... trackGroups) {
        this.tracks = ImmutableIntList.ofArray(trackGroups);
        this.trackCount = trackGroups.length;
        int index = 0;
        // Duplicate groups are only logged, not rejected.
        while (true) {
            final int size = this.tracks.size;
            if (index >= size) {
                break;
            }
            int next = index + 1;
            // Each pair is compared once, so n groups need n(n-1)/2 equals calls, and three
            // identical groups produce three warnings.
            for (int i = next; i < this.tracks.size; ++i) {
                if (((Shape)this.tracks.get(index)).equals(this.tracks.get(i))) {
                    DataClassBase.w("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            index = next;
        }
    }

    public final Shape getTrackGroup(final int index) {
        return (Shape)this.tracks.get(index);
    }

    @Override
    public final boolean equals(final Object o) {
        // Requires exactly the same class, so a subclass instance never compares equal.
        return this == o || (o != null && TrackGroupArray.class == o.getClass() && this.trackCount == ((TrackGroupArray)o).trackCount && this.tracks.equals(((TrackGroupArray)o).tracks));
    }

    @Override
    public final int hashCode() {
        if (this.hash == 0) {
            this.hash = this.tracks.hashCode();
        }
        return this.hash;
    }

    @Override
    public final String toString() {
        return this.tracks.toString();
    }
}
