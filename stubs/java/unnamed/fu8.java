// Stand-in for R8-renamed internals of androidx.core (window insets: left b(), top d(), right c(), bottom a(); a is the impl) that merged program code reads (not served under this name).
package unnamed;

public class fu8 {
    public final cu8 a;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public fu8(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.a = new cu8(this);
    }

    public int a() {
        return bottom;
    }

    public int b() {
        return left;
    }

    public int c() {
        return right;
    }

    public int d() {
        return top;
    }

    /** A copy with the system-window insets replaced. */
    public fu8 f(int left, int top, int right, int bottom) {
        return new fu8(left, top, right, bottom);
    }
}
