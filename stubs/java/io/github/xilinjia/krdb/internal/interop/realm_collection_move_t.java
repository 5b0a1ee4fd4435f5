// Stand-in for krdb (renamed Realm Kotlin, not served here): an array of moves (from, to).
package io.github.xilinjia.krdb.internal.interop;

public class realm_collection_move_t {
    public long a;
    public boolean b;

    public realm_collection_move_t(long ptr, boolean own) {
        a = ptr;
        b = own;
    }

    public realm_collection_move_t() {
        this(0L, false);
    }

    public long getFrom(int i) { return MemStore.get(a, long[][].class)[i][0]; }
    public long getTo(int i) { return MemStore.get(a, long[][].class)[i][1]; }
}
