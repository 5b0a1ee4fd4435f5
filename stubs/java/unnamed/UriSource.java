// Stand-in for R8-renamed internals of coil (not served under this name): only the shape its callers use.
package unnamed;

/** A source read from a URI. */
public class UriSource {
    public android.net.Uri uri;
}
