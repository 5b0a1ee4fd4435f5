// Stand-in for R8-renamed internals of androidx.recyclerview (DiffUtil) that merged program code reads (not served under this name).
package unnamed;

/** A snake: start (a, b), end (c, d), and whether the backward pass found it (e). */
public final class ls1 {
    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;

    /** Length of the diagonal part. */
    public int a() {
        return Math.min(c - a, d - b);
    }
}
