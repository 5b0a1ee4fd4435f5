package unnamed;

/**
 * INSTANCE holds no state; the value lives in the lazy delegate.
 */
public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public static final LazyValue lazyInstance$delegate = KeyframeBuilder.lazy(LazyMode.PUBLICATION, SingletonInitializer.INITIALIZER);
}
