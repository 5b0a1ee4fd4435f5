// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** A modifier element holding its arguments (a, b) and its flag (c). */
public final class i94 implements f15 {
    public final cy3 a;
    public final h94 b;
    public final boolean c;

    public i94(final cy3 a, final h94 b, final boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public f15 c(final f15 other) {
        return new f15.Chain(this, other);
    }
}
