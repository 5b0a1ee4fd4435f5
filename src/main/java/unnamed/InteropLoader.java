package unnamed;

/** Read before a call into the store's native layer so that this class is initialised first. */
public final class InteropLoader {
    public static final int loaded = 1;
}
