// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A pair: s first, t second. */
public class vn5 {
    public final Object s;
    public final Object t;

    public vn5(final Object s, final Object t) {
        this.s = s;
        this.t = t;
    }
}
