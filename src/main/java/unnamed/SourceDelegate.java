/*
 * Adapts one SourceHolder to SourceBase, returning that same holder from both asFlow and asState.
 */
package unnamed;

public final class SourceDelegate extends SourceBase {
    public final SourceHolder source;

    public SourceDelegate(SourceHolder source) {
        this.source = source;
    }

    @Override
    public final ScopedProvider asFlow() {
        return source;
    }

    @Override
    public final StateSource asState() {
        return source;
    }
}
