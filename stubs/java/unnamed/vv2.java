// Stand-in for R8-renamed internals of androidx.fragment (a launched-for-result request: s the fragment's who,
// t the request code) (not served under this name): only the shape its callers use.
package unnamed;

public class vv2 {
    public String s;
    public int t;
}
