package unnamed;

/** The position of an enum constant decoded from a packed int. */
public final class DecodedIndex {
    private final int index;

    public DecodedIndex(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }
}
