// Stand-in for R8-renamed internals of ConstraintLayout's solver that merged program code reads (not served under this name).
package unnamed;

/** A goal row of the solver. */
public class x06 {
}
