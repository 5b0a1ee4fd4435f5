// Stand-in for krdb (renamed Realm Kotlin, not served here): an array of index ranges
// [from, to) filled by realm_collection_changes_get_ranges.
package io.github.xilinjia.krdb.internal.interop;

public class realm_index_range_t {
    public long a;
    public boolean b;

    public realm_index_range_t(long ptr, boolean own) {
        a = ptr;
        b = own;
    }

    public realm_index_range_t() {
        this(realmcJNI.new_indexRangeArray(1), true);
    }

    public long getFrom(int i) { return MemStore.get(a, long[][].class)[i][0]; }
    public long getTo(int i) { return MemStore.get(a, long[][].class)[i][1]; }
}
