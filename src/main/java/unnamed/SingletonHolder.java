/*
 * Holds one lazily built value from SingletonInitializer.INITIALIZER; in PUBLICATION mode
 * concurrent first reads may each run it, but only one result is kept.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public static final kotlin.Lazy lazyInstance$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, SingletonInitializer.INITIALIZER);
}
