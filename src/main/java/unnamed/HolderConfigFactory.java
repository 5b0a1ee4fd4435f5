package unnamed;

/**
 * The factory ConfigHolder's default config is built with: only its kind byte shows.
 */
public final class HolderConfigFactory {
    public final byte kind;

    public HolderConfigFactory(byte kind) {
        this.kind = kind;
    }
}
