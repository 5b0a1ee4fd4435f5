package unnamed;

/**
 * What a builder is made from; kind tells the sources apart.
 */
public final class BuilderSource {
    public final byte kind;

    public BuilderSource(byte kind) {
        this.kind = kind;
    }
}
