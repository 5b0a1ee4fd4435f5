// Stand-in for R8-renamed internals of androidx.fragment (the fragment manager: G its launched-for-result requests,
// c its fragment store) (not served under this name): only the shape its callers use.
package unnamed;

public class bw2 {
    public final java.util.ArrayDeque<vv2> G = new java.util.ArrayDeque<>();
    public FragmentWhoStore c;
}
