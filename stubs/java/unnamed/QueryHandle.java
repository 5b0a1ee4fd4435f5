// Stand-in for R8-renamed internals of krdb that merged program code reads (not served under this name).
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;

/** A native query. */
public class QueryHandle {
    public LongPointerWrapper queryPtr;
}
