// Stand-in for R8-renamed internals of the Realm Kotlin SDK (not served under this name): only the shape its callers use.
package unnamed;

/** Marker its callers (Refreshable's realm collections) only extend; they call no member of it. */
public interface Disposable {
}
