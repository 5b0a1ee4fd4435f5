// Stand-in for R8-renamed internals of glance (an action over parameters) (not served under this name): only the shape its callers use.
package unnamed;

public class ki7 {
    public final j45 parameters;

    public ki7(j45 parameters) {
        this.parameters = parameters;
    }
}
