package unnamed;

/**
 * ConfigHolder's default config (named apart from the other unnamed Config its neighbours mean):
 * a factory and a mode byte; nothing reads ConfigHolder.DEFAULT, so nothing shows more.
 */
public final class HolderConfig {
    public final HolderConfigFactory factory;
    public final byte mode;

    public HolderConfig(HolderConfigFactory factory, byte mode) {
        this.factory = factory;
        this.mode = mode;
    }
}
