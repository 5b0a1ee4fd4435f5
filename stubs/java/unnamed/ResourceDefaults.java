// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (a multi-kind default value source).
package unnamed;

public final class ResourceDefaults {
    public final byte kind;

    public ResourceDefaults(byte kind) {
        this.kind = kind;
    }
}
