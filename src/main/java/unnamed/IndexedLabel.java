/*
 * Holds an integer index and a text label, both fixed at construction.
 */
package unnamed;

public final class IndexedLabel {
    public final int index;
    public final String label;

    public IndexedLabel(int i, String str) {
        this.index = i;
        this.label = str;
    }
}
