// Stand-in for R8-renamed internals of an androidx library (not served under this name): only the shape its callers use.
package unnamed;

/** A cached entry: its key, whether it was closed, and the resource released on removal. */
public class ClosableEntry {
    public Object key;
    public boolean closed;
    public Resource resource;

    public interface Resource {
        void release();
    }
}
