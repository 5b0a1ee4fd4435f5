// Stand-in for R8-renamed internals of glance (a padding modifier: left, start, top, right, end, bottom) (not served under this name): only the shape its callers use.
package unnamed;

public class jm5 {
    public final Object left;
    public final Object start;
    public final Object top;
    public final Object right;
    public final Object end;
    public final Object bottom;

    public jm5(Object left, Object start, Object top, Object right, Object end, Object bottom) {
        this.left = left;
        this.start = start;
        this.top = top;
        this.right = right;
        this.end = end;
        this.bottom = bottom;
    }
}
