// Stand-in for R8-renamed internals of androidx.fragment that merged program code reads (not served under this name).
package unnamed;

/** The manager of a fragment's child fragments; store holds them. */
public class FragmentChildManager {
    public Object store;
}
