// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin; not served under this name): only the shape its
// callers use (CommonUtils.parseListQuery, the managed-list query).
package unnamed;

import io.github.xilinjia.krdb.internal.interop.realm_query_arg_t;

/** Query arguments converted for the native call: their count and the native array. */
public final class ArgsBundle {
    public final long count;
    public final realm_query_arg_t args;

    public ArgsBundle(long count, realm_query_arg_t args) {
        this.count = count;
        this.args = args;
    }
}
