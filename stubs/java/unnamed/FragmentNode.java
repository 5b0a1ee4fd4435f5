// Stand-in for R8-renamed internals of androidx.fragment that merged program code reads (not served under this name).
package unnamed;

/** A fragment as the fragment store sees it: its unique id, whether it is added or retained, and its child manager. */
public class FragmentNode {
    public final String who;
    public boolean added;
    public boolean retainInstance;
    public final FragmentChildManager childManager;

    public FragmentNode(String who, FragmentChildManager childManager) {
        this.who = who;
        this.childManager = childManager;
    }

    @Override
    public String toString() {
        return "Fragment{" + who + "}";
    }
}
