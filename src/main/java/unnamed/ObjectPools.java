package unnamed;

public abstract class ObjectPools {
    public static final ScopedValueHolder tinyPool = new ScopedValueHolder((byte) 8);
    public static final ScopedValueHolder sharedPool = new ScopedValueHolder((byte) 8);

    /**
     * The first time no holder is current, an empty one is created and stored, so later calls
     * reuse it while it stays current.
     */
    public static final SubscriptionHolder getSharedNodeList() {
        ScopedValueHolder pool = sharedPool;
        SubscriptionHolder subscriptionHolder = (SubscriptionHolder) pool.getCurrent();
        if (subscriptionHolder == null) {
            subscriptionHolder = new SubscriptionHolder(new Node[0]);
            pool.setCurrent(subscriptionHolder);
        }
        return subscriptionHolder;
    }
}
