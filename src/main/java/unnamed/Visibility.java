package unnamed;

public enum Visibility {
    /**
     * Declaration order fixes the ordinals: PRIVATE is 0, PUBLIC is 1.
     */
    PRIVATE,
    PUBLIC;

    public static final VisibilityCompanion Companion = new VisibilityCompanion();
    public static final LazyValue lazyDefault;

    static {
        LazyProvider2 provider = new LazyProvider2((byte) 11);
        lazyDefault = KeyframeBuilder.lazy(LazyThreadMode.PUBLICATION, provider);
    }

    Visibility() {}
}
