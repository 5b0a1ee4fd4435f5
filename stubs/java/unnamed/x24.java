// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A Kotlin type that may be simple. */
public interface x24 extends b34 {
}
