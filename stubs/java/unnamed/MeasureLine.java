// Stand-in for R8-renamed internals of a library (not identified; not served under this name): only the shape its callers use.
package unnamed;

/** A line whose value vs5 gives. */
public class MeasureLine {
}
