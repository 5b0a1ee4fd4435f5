// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin; not served under this name): only the shape its
// callers use (CommonUtils.parseListQuery, the managed-list query).
package unnamed;

/** A query bound to the object that owns the queried list. */
public final class BoundQuery {
    public final Object parent;
    public final SubQuery query;

    public BoundQuery(Object parent, SubQuery query) {
        this.parent = parent;
        this.query = query;
    }
}
