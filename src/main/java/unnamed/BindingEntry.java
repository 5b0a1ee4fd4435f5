/*
 * Holds a BindingSource, an int count and a BindingTarget in final fields set once by the
 * constructor.
 */
package unnamed;

public final class BindingEntry {

    public final BindingSource source;
    public final int count;
    public final BindingTarget target;

    public BindingEntry(BindingSource source, int count, BindingTarget target) {
        this.source = source;
        this.count = count;
        this.target = target;
    }
}
