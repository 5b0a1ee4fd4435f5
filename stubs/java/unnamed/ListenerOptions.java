// Stand-in for R8-renamed internals of Google Play services (not served under this name): only the shape its callers use.
package unnamed;

/** Client options carrying a listener. */
public class ListenerOptions {
    public Object listener;
}
