// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A flexible type; t is its lower bound. */
public abstract class sn2 extends pb8 implements vn2 {
    public final t97 t;

    protected sn2(final t97 lowerBound) {
        this.t = lowerBound;
    }
}
