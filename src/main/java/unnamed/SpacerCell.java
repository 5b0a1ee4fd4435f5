package unnamed;

/** Empty space at either end of the reorder list; height is in pixels. */
public final class SpacerCell extends SetPosition {
    public final int height;

    public SpacerCell(String id, int height) {
        super(id, -1);
        this.height = height;
    }
}
