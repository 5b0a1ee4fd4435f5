// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The composition locals in scope. */
public class LocalValues {
}
