/*
 * A mutable point with double coordinates that is reused through an instance pool. The pool is
 * built at class load from a zero point, holds 64 objects and uses a replenish percentage of 0.5.
 */
package unnamed;

public final class PointD extends PooledObject
{
    public static final InstancePool DEFAULT_MARKER;
    public double x;
    public double y;
    
    static {
        final PointD point = new PointD(0.0, 0.0);
        final InstancePool pool = InstancePool.factory.create(64, point);
        // 0.5 already lies within [0, 1], so coerceIn leaves it unchanged.
        pool.replenishPercentage = kotlin.ranges.RangesKt.coerceIn(0.5f, 0.0f, 1.0f);
        DEFAULT_MARKER = pool;
    }
    
    public PointD(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final PooledObject copy() {
        // The result is always at the origin rather than a copy of this point's coordinates.
        return new PointD(0.0, 0.0);
    }
    
    @Override
    public final String toString() {
        return "MPPointD, x: " + this.x + ", y: " + this.y;
    }
}
