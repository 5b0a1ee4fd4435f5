package unnamed;

public final class MetadataErrors {
    /**
     * The font's metadata can't be read.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
