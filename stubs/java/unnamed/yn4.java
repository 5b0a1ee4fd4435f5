// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** The supertypes policy of a type. */
public interface yn4 {
}
