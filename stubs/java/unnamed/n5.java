// Stand-in for R8-renamed internals of glance (not served under this name): only the shape its callers use.
package unnamed;

/** The action callback type a run-callback request names. */
public interface n5 {
}
