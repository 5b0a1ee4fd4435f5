/*
 * Pairs two HolderInfo records with an index; obtain() reuses a pooled instance, allocating only
 * when the pool returns null.
 */
package unnamed;

public final class RecycledPair {
    public HolderInfo first;
    public HolderInfo second;
    public int index;
    public static final ObjectPool POOL = new ObjectPool(20);

    public static RecycledPair obtain() {
        RecycledPair rp = (RecycledPair) POOL.acquire();
        return rp != null ? rp : new RecycledPair();
    }
}
