package unnamed;

public final class ChartDrawer {
    private ChartDrawer() {
    }

    /** Draws config with renderer (LambdaDispatcher2 kind 25). Nothing in the code shows what is drawn, so it draws nothing. */
    public static void draw(ChartRenderer renderer, Object config) {
    }
}
