// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** The constructor of a captured type. */
public interface ek0 {
}
