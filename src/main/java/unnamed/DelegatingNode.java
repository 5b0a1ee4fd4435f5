/*
 * Adapts one StateNode to AbstractStateDelegate by returning it as both the scoped provider and
 * the state source.
 */
package unnamed;

public final class DelegatingNode extends AbstractStateDelegate {
    public final StateNode node;

    public DelegatingNode(StateNode stateNode) {
        this.node = stateNode;
    }

    @Override
    public final ScopedProvider getScopedProvider() {
        return this.node;
    }

    @Override
    public final StateSource getStateSource() {
        return this.node;
    }
}
