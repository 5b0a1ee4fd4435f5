// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/**
 * One search: the time a and its target timestamp b, the floor and ceiling timestamps d and e, the
 * floor and ceiling byte positions f and g, the next position to probe h, and c bytes to step back
 * before it.
 */
public class z20 {
    public final long a;
    public final long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;

    public z20(final long timeUs, final long target, final long floorTime, final long ceilingTime, final long floorPosition, final long ceilingPosition) {
        this.a = timeUs;
        this.b = target;
        this.d = floorTime;
        this.e = ceilingTime;
        this.f = floorPosition;
        this.g = ceilingPosition;
        this.h = a(target, floorTime, ceilingTime, floorPosition, ceilingPosition, this.c);
    }

    /**
     * The byte position interpolated for target between the floor and ceiling, less stepBack, kept
     * within floorPosition and ceilingPosition - 1.
     */
    public static long a(final long target, final long floorTime, final long ceilingTime, final long floorPosition, final long ceilingPosition, final long stepBack) {
        if (floorPosition + 1 >= ceilingPosition || floorTime + 1 >= ceilingTime) {
            return floorPosition;
        }
        final long offset = (long)((target - floorTime) * ((double)(ceilingPosition - floorPosition) / (ceilingTime - floorTime)));
        return Math.max(floorPosition, Math.min(floorPosition + offset - stepBack, ceilingPosition - 1));
    }
}
