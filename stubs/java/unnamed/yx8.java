// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

/** The value yg2.m takes. */
public class yx8 {
}
