// Stand-in for R8-renamed internals of androidx.core (Insets: a left, b top, c right, d bottom) that merged program code reads (not served under this name).
package unnamed;

public final class pk3 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    private pk3(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    public static pk3 c(int left, int top, int right, int bottom) {
        return new pk3(left, top, right, bottom);
    }
}
