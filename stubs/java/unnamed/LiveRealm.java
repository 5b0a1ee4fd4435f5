// Stand-in for R8-renamed internals of krdb (the realm engine) (not served under this name): only the shape its callers use.
package unnamed;

/** An open realm. */
public class LiveRealm {
}
