// Stand-in for R8-renamed internals of compose-runtime that merged program code reads (not served under this name).
package unnamed;

/** Slot table arithmetic. */
public final class ic7 {
    private ic7() {
    }

    /** The first data slot of a group: its anchor in the group ints (five per group, anchor at 4). */
    public static int d(final int[] groups, final int group) {
        return groups[group * 5 + 4];
    }
}
