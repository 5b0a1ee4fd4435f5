/*
 * Exposes a shared instance and a default DisplayCapabilities built with its no-argument
 * constructor.
 */
package unnamed;

public final class Singletons {

    public static final Singletons INSTANCE = new Singletons();

    public static final DisplayCapabilities DEFAULT_CONFIG = new DisplayCapabilities();
}
