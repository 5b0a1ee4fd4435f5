// Stand-in for R8-renamed internals of krdb (the renamed Realm Kotlin) that merged program code reads (not served under this name).
package unnamed;

/** A query for all matching objects, bound to owner. */
public class nf5 implements vd6 {
    public final id6 owner;
    public final vd6 query;

    public nf5(final id6 owner, final vd6 query) {
        this.owner = owner;
        this.query = query;
    }
}
