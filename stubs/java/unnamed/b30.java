// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/**
 * Where a seek target lies: b is -1 (before the window), -2 (after it), 0 (at position d) or -3
 * (no timestamp found); c is the timestamp found and d the byte position.
 */
public class b30 {
    public static final b30 e = new b30(-3, -9223372036854775807L, -1L);

    public final int b;
    public final long c;
    public final long d;

    public b30(final int type, final long timestamp, final long position) {
        this.b = type;
        this.c = timestamp;
        this.d = position;
    }
}
