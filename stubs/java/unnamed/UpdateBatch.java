// Stand-in for R8-renamed internals of a batched-update library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

/** Applies pending updates, then tells its listeners. */
public class UpdateBatch {
    public void flush() {
        throw new UnsupportedOperationException("a batched-update library (not identified) internal");
    }

    public void notifyListeners() {
        throw new UnsupportedOperationException("a batched-update library (not identified) internal");
    }
}
