// Stand-in for R8-renamed internals of androidx.glance (its session runner; not served under this name): only the shape its callers use.
package unnamed;

/** The scope a session's actions run in. */
public class ActionScope {
}
