// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A flexible type: a lower and an upper bound. */
public interface vn2 extends b34 {
}
