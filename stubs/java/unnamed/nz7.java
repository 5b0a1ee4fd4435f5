// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Turns 90 kHz stream timestamps into microseconds. */
public class nz7 {
    public long b(final long timestamp90k) {
        return timestamp90k * 1000000L / 90000L;
    }
}
