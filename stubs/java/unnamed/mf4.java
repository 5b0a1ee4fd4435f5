// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

/** A source whose start and finish run in the main context. */
public class mf4 {
}
