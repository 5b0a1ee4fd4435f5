// Stand-in for R8-renamed internals of glance (an image provider by resource) (not served under this name): only the shape its callers use.
package unnamed;

public class bf {
    public final int resId;

    public bf(int resId) {
        this.resId = resId;
    }
}
