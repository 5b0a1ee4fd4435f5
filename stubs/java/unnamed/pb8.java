// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A type that is not a wrapper around another type. */
public abstract class pb8 implements b34 {
}
