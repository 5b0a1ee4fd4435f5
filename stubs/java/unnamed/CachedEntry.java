// Stand-in for R8-renamed internals of Compose UI that merged program code reads (not served under this name).
package unnamed;

/** The last known state of one pointer: uptime, position on screen and whether it was down. */
public final class CachedEntry {
    public final long a;
    public final long b;
    public final boolean c;

    public CachedEntry(long a, long b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
