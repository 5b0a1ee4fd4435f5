// Stand-in for R8-renamed internals of compose foundation (lazy layout) that merged program code reads (not served under this name).
package unnamed;

/** Items of a lazy layout: their count (b), the key of each (c(int)) and the key-to-index map (c.u). */
public abstract class bn5 {
    public final KeyIndex c = new KeyIndex();

    public abstract int b();

    public abstract Object c(int index);

    /** Holds the map from keys to indexes (u). */
    public static final class KeyIndex {
        public Object u;
    }
}
