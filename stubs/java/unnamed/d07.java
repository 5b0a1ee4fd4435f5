// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** A session that needs nothing opened: it holds its settings and the request's source. */
public class d07 implements op {
    public final f07 a;
    public final Object b;

    public d07(final f07 settings, final Object source) {
        this.a = settings;
        this.b = source;
    }
}
