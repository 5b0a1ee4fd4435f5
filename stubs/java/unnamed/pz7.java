// Stand-in for R8-renamed internals of glance (a tint by color) (not served under this name): only the shape its callers use.
package unnamed;

public class pz7 {
    public final Object color;

    public pz7(Object color) {
        this.color = color;
    }
}
