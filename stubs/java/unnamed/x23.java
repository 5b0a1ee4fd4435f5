// Stand-in for R8-renamed internals of krdb (the renamed Realm Kotlin) that merged program code reads (not served under this name).
package unnamed;

/** A query for one object bound to owner. */
public class x23 implements ae6 {
    public final id6 owner;
    public final ae6 query;

    public x23(final id6 owner, final ae6 query) {
        this.owner = owner;
        this.query = query;
    }
}
