// Stand-in for R8-renamed internals of glance (a click-action modifier) (not served under this name): only the shape its callers use.
package unnamed;

public class d6 {
    public final ki7 action;

    public d6(ki7 action) {
        this.action = action;
    }
}
