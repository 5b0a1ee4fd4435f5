package unnamed;

/** The padding a card's shadow needs on each side, from its corner radius and shadow size. */
public final class CardHelper {
    // 1 - cos(45°): how far a rounded corner reaches into the content.
    private static final double CORNER_FACTOR = 1 - Math.cos(Math.toRadians(45));

    public static float getHorizontalPadding(float radius, float maxShadowSize, boolean preventCornerOverlap) {
        return preventCornerOverlap ? (float) (maxShadowSize + CORNER_FACTOR * radius) : maxShadowSize;
    }

    // The shadow falls lower than it spreads sideways, so the vertical inset is half as large again.
    public static float getVerticalPadding(float radius, float maxShadowSize, boolean preventCornerOverlap) {
        return preventCornerOverlap ? (float) (maxShadowSize * 1.5f + CORNER_FACTOR * radius) : maxShadowSize * 1.5f;
    }
}
