// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** A holder keyed by class. */
public class ak2 {
}
