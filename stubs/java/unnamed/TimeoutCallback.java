// Stand-in for R8-renamed internals of androidx.glance (session timeouts) (not served under this name): only the shape its callers use.
package unnamed;

/** The callback a session runs when time is added. */
public class TimeoutCallback {
}
