/*
 * Mutable pair of a key and its size along the main axis, with a readable toString; LAMBDA is one
 * shared MergedLambda built with byte 9.
 */
package unnamed;

public final class CachedItem {
    public static final MergedLambda LAMBDA = new MergedLambda((byte) 9);
    public Object key;
    public int mainAxisSize;

    @Override
    public final String toString() {
        return "CachedItem(key=" + key + ", mainAxisSize=" + this.mainAxisSize + ")";
    }
}
