// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** The whole searchable range: the timestamp converter a and five bounds b to f in the order given. */
public class y20 {
    public final a30 a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;

    public y20(final a30 converter, final long b, final long c, final long d, final long e, final long f) {
        this.a = converter;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
