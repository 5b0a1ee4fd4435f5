// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A position in a slot table that stays valid while groups move. */
public class GroupAnchor {
    public int location;
}
