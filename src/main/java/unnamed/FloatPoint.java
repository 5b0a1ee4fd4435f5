/*
 * Mutable 2D float point that can be recycled through a shared ObjectPool, created at class load
 * from a zero point; instantiate supplies fresh zeroed points.
 */
package unnamed;

public final class FloatPoint extends PoolObject
{
    public static final ObjectPool POOL;
    public float x;
    public float y;

    static {
        FloatPoint floatPoint = new FloatPoint(0.0F, 0.0F);
        ObjectPool objectPool = ObjectPool.Companion.create(32, floatPoint);
        // 0.5 already lies within [0, 1], so the coerce leaves the refill fraction at 0.5.
        objectPool.refillFraction = RangeUtils.coerceIn(0.5F, 0.0F, 1.0F);
        POOL = objectPool;
    }

    public FloatPoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public final PoolObject instantiate()
    {
        return new FloatPoint(0.0F, 0.0F);
    }

    public FloatPoint() {
        this(0.0F, 0.0F);
    }
}
