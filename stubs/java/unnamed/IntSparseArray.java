// Stand-in for R8-renamed internals of androidx.collection (a sparse int-keyed array's raw storage),
// which merged program code reads under this name (the served class keeps these fields hidden).
package unnamed;

/** Keys sorted ascending with their values; garbage marks removed entries awaiting compaction. */
public final class IntSparseArray {
    public boolean garbage;
    public int[] keys;
    public Object[] values;
    public int size;

    public IntSparseArray(int capacity) {
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }
}
