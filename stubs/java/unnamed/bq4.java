// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Static helpers. */
public final class bq4 {
    private bq4() {
    }

    /** A rectangle at an offset with a size (both packed). */
    public static wf6 a(long offset, long size) {
        throw new UnsupportedOperationException("compose geometry internals are not served here");
    }
}
