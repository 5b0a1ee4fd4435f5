// Stand-in for R8-renamed internals of androidx.work (not served under this name): only the shape its callers use
// (the holder of the value whose hash is the trace section's cookie).
package unnamed;

public class ValueOwner {
    public Object value;
}
