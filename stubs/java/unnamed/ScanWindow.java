// Stand-in for R8-renamed internals of okio (the byte window a scan looks for) that merged program code reads (not served under this name).
package unnamed;

public final class ScanWindow {
    public long start;
    public long length;

    /** The start made relative to origin, never negative. */
    public static long normalize(long origin, long start) {
        return Math.max(0L, start - origin);
    }
}
