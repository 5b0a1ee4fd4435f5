// Stand-in for R8-renamed internals of the chart library (not served under this name): only the shape its callers use.
package unnamed;

public final class MarkerSpec {
    public final byte kind;

    public MarkerSpec(byte kind) {
        this.kind = kind;
    }
}
