// Stand-in for R8-renamed internals of androidx.collection that merged program code reads (not served under this name).
package unnamed;

/** The control bytes of an empty table (every slot empty, as l55 marks them). */
public final class ov6 {
    public static final long[] a = { 0x8080808080808080L, 0x8080808080808080L };

    private ov6() {
    }
}
