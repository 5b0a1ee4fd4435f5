// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** A captured type of the classic checker. */
public abstract class zj0 implements fk0 {
}
