// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin; not served under this name): only the shape its
// callers use (CommonUtils.parseListQuery, the managed-list query).
package unnamed;

/** The list operator of a managed list: its realm, element class key, class schema and query-argument buffer. */
public class ListSchema {
    public DelegateHandle realm;
    public long classKey;
    public Object schema;
    public Object queryArgs;
}
