// Stand-in for R8-renamed internals of MPAndroidChart's object pool (not served under this name): only the shape its callers use.
package unnamed;

public final class InstancePool {
    public static final Factory factory = new Factory();
    public final int capacity;
    public final PooledObject prototype;
    public float replenishPercentage;

    public InstancePool(int capacity, PooledObject prototype) {
        this.capacity = capacity;
        this.prototype = prototype;
    }

    public static final class Factory {
        public InstancePool create(int capacity, PooledObject prototype) {
            return new InstancePool(capacity, prototype);
        }
    }
}
