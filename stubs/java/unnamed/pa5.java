// Stand-in for R8-renamed internals of coil3 network (not served here) that merged program code reads.
package unnamed;

/** A cached network response: code (a), request and response times (b, c), headers (d), body (e) and the response it wraps (f). */
public final class pa5 {
    public final int a;
    public final long b;
    public final long c;
    public final ia5 d;
    public final Object e;
    public final Object f;

    public pa5(final int a, final long b, final long c, final ia5 d, final Object e, final Object f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
