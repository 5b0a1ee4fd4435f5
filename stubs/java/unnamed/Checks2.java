// Stand-in for R8-renamed internals of Play Billing (the log send callback) (not served under this name): only the shape its callers use.
package unnamed;

public final class Checks2 {
    public final int kind;

    public Checks2(int kind) {
        this.kind = kind;
    }
}
