// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A type constructor of the classic checker. */
public interface h68 extends i68 {
}
