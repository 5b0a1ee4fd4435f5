// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The scope of one keyed child; consumed once its measure has run. */
public class ChildScope {
    public final LayoutScopeOwner owner;
    public boolean consumed;

    public ChildScope(LayoutScopeOwner owner) {
        this.owner = owner;
    }
}
