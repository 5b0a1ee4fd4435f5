// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A simple type that may be refined. */
public interface v97 extends zp6 {
}
