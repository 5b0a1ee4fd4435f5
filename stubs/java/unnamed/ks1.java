// Stand-in for R8-renamed internals of androidx.recyclerview (DiffUtil) that merged program code reads (not served under this name).
package unnamed;

/** A range still to be diffed: old start (a) and end (b), new start (c) and end (d). */
public final class ks1 {
    public int a;
    public int b;
    public int c;
    public int d;

    /** Size of the new-list part. */
    public int a() {
        return d - c;
    }

    /** Size of the old-list part. */
    public int b() {
        return b - a;
    }
}
