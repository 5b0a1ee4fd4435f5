// Stand-in for R8-renamed internals of a library (not identified; not served under this name): only the shape its callers use.
package unnamed;

/** Gives a value for each line. */
public interface vs5 {
    float a(MeasureLine line);
}
