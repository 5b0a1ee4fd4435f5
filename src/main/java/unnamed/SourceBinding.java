/*
 * An abstract base that pairs a Capsule source with a ScanFilterBuilder sink, both fixed at
 * construction.
 */
package unnamed;

public abstract class SourceBinding {
    public final Capsule source;
    public final ScanFilterBuilder sink;

    public SourceBinding(Capsule source, ScanFilterBuilder sink) {
        this.source = source;
        this.sink = sink;
    }
}
