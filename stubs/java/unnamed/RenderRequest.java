// Stand-in for R8-renamed internals of an image renderer (one render job) that merged program code reads (not served under this name).
package unnamed;

public final class RenderRequest {
    public final Object source;

    public RenderRequest(Object source) {
        this.source = source;
    }
}
