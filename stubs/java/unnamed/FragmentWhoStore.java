// Stand-in for R8-renamed internals of androidx.fragment (the fragment store: v(who) finds a fragment by its who)
// (not served under this name): only the shape its callers use.
package unnamed;

public class FragmentWhoStore {
    public <T extends androidx.fragment.app.Fragment> T v(String who) {
        throw new UnsupportedOperationException("androidx.fragment internal");
    }
}
