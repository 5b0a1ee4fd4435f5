// Stand-in for R8-renamed internals of androidx.recyclerview (DiffUtil) that merged program code reads (not served under this name).
package unnamed;

/** A diagonal of matching items: start in the old list (a), in the new list (b), and length (c). */
public final class hs1 {
    public final int a;
    public final int b;
    public final int c;

    public hs1(final int x, final int y, final int size) {
        this.a = x;
        this.b = y;
        this.c = size;
    }
}
