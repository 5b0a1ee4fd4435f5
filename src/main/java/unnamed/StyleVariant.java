package unnamed;

/**
 * Each constant carries the style resource id given in its declaration.
 */
public enum StyleVariant {
    REGULAR(2131951622),
    PR(2131951623),
    SPECIAL(2131951624);

    public final int styleRes;

    StyleVariant(int styleRes) {
        this.styleRes = styleRes;
    }
}
