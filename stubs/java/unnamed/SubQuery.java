// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin; not served under this name): only the shape its
// callers use (CommonUtils.parseListQuery, the managed-list query).
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;

/** A parsed query over one class of a realm. */
public final class SubQuery {
    public final long classKey;
    public final Object schema;
    public final DelegateHandle realm;
    public final Object queryArgs;
    public final LongPointerWrapper queryPointer;

    public SubQuery(long classKey, Object schema, DelegateHandle realm, Object queryArgs, LongPointerWrapper queryPointer) {
        this.classKey = classKey;
        this.schema = schema;
        this.realm = realm;
        this.queryArgs = queryArgs;
        this.queryPointer = queryPointer;
    }
}
