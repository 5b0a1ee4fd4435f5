// Stand-in for R8-renamed internals of Compose that merged program code reads (not served under this name).
package unnamed;

/** A state object. */
public class vj1 {
}
