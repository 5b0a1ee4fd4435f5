// Stand-in for R8-renamed internals of Compose that merged program code reads (not served under this name).
package unnamed;

/** An edited value. */
public class um5 {
}
