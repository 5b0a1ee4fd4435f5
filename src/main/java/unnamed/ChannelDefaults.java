/*
 * Reads the default channel capacity once at class load from a system property, defaulting to 64
 * and accepted only between 1 and Integer.MAX_VALUE - 1.
 */
package unnamed;

public final class ChannelDefaults {

    public static final ChannelDefaults INSTANCE = new ChannelDefaults();

    /**
     * Default channel capacity
     */
    public static final int DEFAULT_BUFFER;

    static {
        DEFAULT_BUFFER = (int) kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, (long) Integer.MAX_VALUE - 1L);
    }
}
