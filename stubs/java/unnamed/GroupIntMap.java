// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Node counts per group. */
public class GroupIntMap {
    public final java.util.Map<Object, Integer> counts = new java.util.HashMap<>();
}
