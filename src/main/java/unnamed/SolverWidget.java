package unnamed;

/**
 * A widget as the layout solver sees it: its anchors, position, size, limits and how each axis
 * is sized (dimensionBehaviour[0] horizontal, [1] vertical; 2 wrap content, 4 match parent).
 */
public class SolverWidget {
    public final Anchor left = new Anchor();
    public final Anchor top = new Anchor();
    public final Anchor right = new Anchor();
    public final Anchor bottom = new Anchor();
    public final Anchor baseline = new Anchor();
    public final int[] dimensionBehaviour = new int[]{1, 1};
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }
}
