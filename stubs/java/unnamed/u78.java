// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** The variance of a type argument or parameter. */
public interface u78 {
}
