// Stand-in for R8-renamed internals of compose ui (a focus search and the owner's root focus node) that merged program code reads (not served under this name).
package unnamed;

public final class FocusSearch {
    /** The root focus target of the owner the search runs in. */
    public final Object root;

    public FocusSearch(Object root) {
        this.root = root;
    }
}
