// Stand-in for R8-renamed internals of krdb (a realm reference and its native handle) (not served under this name): only the shape its callers use.
package unnamed;

/** A realm reference holding its native handle. */
public class RealmReference {
    public Object handle;
}
