// Stand-in for R8-renamed internals of appcompat (its delegate: M the context bar, s0/t0 scratch rects, R the sub-decor, X overlay flag) that merged program code reads (not served under this name).
package unnamed;

public class dk {
    public ActionContextBar M;
    public android.graphics.Rect s0;
    public android.graphics.Rect t0;
    public android.view.ViewGroup R;
    public boolean X;
}
