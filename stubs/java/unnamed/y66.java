// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Reads an MPEG program stream pack header. */
public final class y66 {
    /**
     * The system clock reference of the pack header at the buffer's position (after its start
     * code), in 90 kHz units, without moving the position; -9223372036854775807L when the marker
     * bits are wrong or fewer than six bytes are left.
     */
    public static long c(final zo5 buffer) {
        if (buffer.a() < 6) {
            return -9223372036854775807L;
        }
        final byte[] d = buffer.a;
        final int p = buffer.b;
        if ((d[p] & 0xc4) != 0x44 || (d[p + 2] & 0x04) != 0x04 || (d[p + 4] & 0x04) != 0x04 || (d[p + 5] & 0x01) != 0x01) {
            return -9223372036854775807L;
        }
        return ((d[p] & 0x38L) >> 3) << 30 | (d[p] & 0x03L) << 28 | (d[p + 1] & 0xffL) << 20 | ((d[p + 2] & 0xf8L) >> 3) << 15
                | (d[p + 2] & 0x03L) << 13 | (d[p + 3] & 0xffL) << 5 | (d[p + 4] & 0xf8L) >> 3;
    }
}
