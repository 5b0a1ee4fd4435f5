/*
 * Holds process-wide shared objects: its own instance, a default AnimationFactory from
 * LazyFactory.create, and a ConfigDefaults.
 */
package unnamed;

public final class GlobalHolder {
    public static final GlobalHolder INSTANCE = new GlobalHolder();
    public static final AnimationFactory DEFAULT_SCOPE = LazyFactory.create(7, null);

    public static final ConfigDefaults DEFAULT_CONFIG = new ConfigDefaults();
}
