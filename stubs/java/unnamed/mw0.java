// Stand-in for R8-renamed internals of glance (a color filter) (not served under this name): only the shape its callers use.
package unnamed;

public class mw0 {
    public final Object provider;

    public mw0(Object provider) {
        this.provider = provider;
    }
}
