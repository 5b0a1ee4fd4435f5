// Stand-in for R8-renamed internals of CoordinatorLayout (its LayoutParams; a is the behavior) that merged program code reads (not served under this name).
package unnamed;

public class t61 extends android.view.ViewGroup.MarginLayoutParams {
    public Object a;

    public t61(int width, int height) {
        super(width, height);
    }
}
