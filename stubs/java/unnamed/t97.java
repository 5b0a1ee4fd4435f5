// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A simple type as the checker builds it. */
public interface t97 extends v97 {
}
