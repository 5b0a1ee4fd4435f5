// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use
// (a wrapper over a default value source).
package unnamed;

public final class ResourceWrapper {
    public final ResourceDefaults source;

    public ResourceWrapper(ResourceDefaults source) {
        this.source = source;
    }
}
