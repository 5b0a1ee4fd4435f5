// Stand-in for R8-renamed internals of androidx.fragment (not served under this name): only the shape its callers use.
package unnamed;

/** A fragment manager as LoaderManagerImpl's lifecycle dispatcher reads it: its parent fragment, its host and its dispatcher. */
public class FragmentManager {
    public FragmentParent parent;
    public androidx.fragment.app.FragmentHostCallback<?> host;
    /** The manager's lifecycle callbacks dispatcher. */
    public Object impl;
}
