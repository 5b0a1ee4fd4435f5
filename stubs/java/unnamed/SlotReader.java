// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Reads the groups of a slot table; currentGroup is where it stands. */
public class SlotReader {
    public int currentGroup;

    public int indexOf(GroupAnchor anchor) {
        return anchor.location;
    }

    /** Moves by amount groups. */
    public void reposition(int amount) {
        currentGroup += amount;
    }
}
