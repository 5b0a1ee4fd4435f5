package unnamed;

/**
 * The density LayoutMath's empty pager layout is built with (LayoutMath.defaultFactory). Nothing
 * in the app shows its values, so reading them throws.
 */
public final class PagerScrollStep implements DensityConverter {
    public final byte kind;

    public PagerScrollStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getDensity() {
        throw new UnsupportedOperationException("the empty pager layout's density is not known");
    }

    @Override
    public float getFontScale() {
        throw new UnsupportedOperationException("the empty pager layout's font scale is not known");
    }
}
