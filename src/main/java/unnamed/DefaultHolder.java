package unnamed;

/**
 * The shared default instance (an empty registry) that implementers start from.
 */
public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
    }
}
