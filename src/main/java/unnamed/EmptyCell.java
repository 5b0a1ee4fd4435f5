package unnamed;

/** The add-exercise row; there is one, shared by every list. */
public final class EmptyCell extends SetPosition {
    public static final EmptyCell INSTANCE = new EmptyCell();

    private EmptyCell() {
        super("add-exercise", -1);
    }
}
