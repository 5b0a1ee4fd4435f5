// Stand-in for R8-renamed internals of androidx.fragment (not served under this name): only the shape its callers use.
package unnamed;

/** The parent fragment of a fragment manager: only the manager it belongs to. */
public abstract class FragmentParent {
    public abstract FragmentManager getLoaderManager();
}
