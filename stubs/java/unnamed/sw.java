// Stand-in for R8-renamed internals of glance (a background modifier by color) (not served under this name): only the shape its callers use.
package unnamed;

public class sw {
    public final Object color;

    public sw(Object color) {
        this.color = color;
    }
}
