// Stand-in for R8-renamed internals of compose-runtime that merged program code reads (not served under this name).
package unnamed;

/** Found scopes (a) with the composition's observer (b). */
public class c01 {
    public final java.util.List a;
    public final Object b;

    public c01(final java.util.List a, final Object b) {
        this.a = a;
        this.b = b;
    }
}
