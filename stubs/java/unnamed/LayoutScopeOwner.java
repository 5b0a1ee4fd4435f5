// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Keeps one child scope per key, made on first use. */
public class LayoutScopeOwner {
    public KeyedStore scopes;
}
