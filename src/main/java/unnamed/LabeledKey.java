/*
 * Base for keys whose string form is the label given at construction.
 */
package unnamed;

public abstract class LabeledKey implements TimeMetadata {
    public final String label;

    @Override
    public String toString() {
        return this.label;
    }

    public LabeledKey(String label) {
        this.label = label;
    }
}
