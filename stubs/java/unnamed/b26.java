// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

/** yg2's holder c; Y() is null when nothing is pending. */
public class b26 {
    public Object Y() {
        throw new UnsupportedOperationException("library internal");
    }
}
