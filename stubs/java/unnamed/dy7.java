// Stand-in for R8-renamed internals of Health Connect (not served under this name): only the shape its callers use.
package unnamed;

/** A record filter. */
public class dy7 {
}
