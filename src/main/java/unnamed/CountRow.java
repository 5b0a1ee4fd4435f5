package unnamed;

/**
 * A header row with a label and a count (-1 shows no count).
 */
public final class CountRow {
    public final int count;
    public final String label;

    public CountRow(int count, String label) {
        this.count = count;
        this.label = label;
    }
}
