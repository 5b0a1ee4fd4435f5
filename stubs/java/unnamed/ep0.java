// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** Takes one value (d). */
public interface ep0 {
    void d(Object value);
}
