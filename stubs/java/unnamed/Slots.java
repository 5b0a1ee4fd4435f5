// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** The composer's marker for a slot that holds nothing yet. */
public final class Slots {
    public static final Object EMPTY = new Object();

    private Slots() {
    }
}
