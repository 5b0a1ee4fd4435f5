// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A simple (non-flexible) Kotlin type. */
public interface zp6 extends b34 {
}
