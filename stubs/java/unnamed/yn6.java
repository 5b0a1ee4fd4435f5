// Stand-in for R8-renamed internals of Retrofit that merged program code reads (not served under this name).
package unnamed;

/** A converted HTTP response. */
public class yn6 {
    /** The raw HTTP response. */
    public final zn6 a;
    /** The converted body, null when the call did not succeed. */
    public final Object b;

    public yn6(zn6 raw, Object body) {
        this.a = raw;
        this.b = body;
    }
}
