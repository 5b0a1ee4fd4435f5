// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A node with a size (u); J0() is its node, F whether it is attached. */
public abstract class vc5 {
    public long u;

    public abstract Node J0();

    /** F: attached. */
    public static class Node {
        public boolean F;
    }
}
