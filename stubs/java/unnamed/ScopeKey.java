// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The key a child scope is kept under. */
public class ScopeKey {
}
