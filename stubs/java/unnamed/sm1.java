// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A definitely-not-null type; t is the type it wraps. */
public class sm1 {
    public final t97 t;

    public sm1(final t97 original) {
        this.t = original;
    }
}
