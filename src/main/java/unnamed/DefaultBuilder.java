package unnamed;

/**
 * The builder of a builder source.
 */
public final class DefaultBuilder implements Builder {
    public final BuilderSource source;

    public DefaultBuilder(BuilderSource source) {
        this.source = source;
    }
}
