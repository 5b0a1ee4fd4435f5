// Stand-in for R8-renamed internals of compose-runtime (not served under this name): only the shape its callers use.
package unnamed;

import androidx.collection.MutableScatterMap;

/** Scopes by key: a continuation or a set of them. */
public class ScopeIndex {
    public MutableScatterMap scopes;
}
